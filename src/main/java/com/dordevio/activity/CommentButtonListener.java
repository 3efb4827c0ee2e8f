/*
 * Click handler that opens WeiboCommentActivity for the post shown on the detail screen, passing
 * its weiboId. WeiboDetailHandler attaches it to the comment footer's button.
 */
package com.dordevio.activity;

import android.content.Intent;
import android.view.View;

class CommentButtonListener implements View.OnClickListener{
	
	final WeiboDetailHandler detailHandler;
	
	CommentButtonListener(WeiboDetailHandler detailHandler){
		this.detailHandler=detailHandler;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(detailHandler.activity, WeiboCommentActivity.class);
		intent.putExtra("weiboId", detailHandler.activity.weiboId);
		detailHandler.activity.startActivity(intent);
	}

}
