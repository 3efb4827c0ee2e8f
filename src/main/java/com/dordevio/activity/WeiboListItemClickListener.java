/*
 * Opens WeiboDetailActivity for a tapped post, passing the id of the weiboItems entry at the
 * tapped position as "weiboId".
 */
package com.dordevio.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class WeiboListItemClickListener implements AdapterView.OnItemClickListener{
	
	final WeiboListActivity activity;
	
	WeiboListItemClickListener(WeiboListActivity activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(activity,WeiboDetailActivity.class);
		intent.putExtra("weiboId", activity.weiboItems.get(arg2).getId());
		activity.startActivity(intent);
	}

}
