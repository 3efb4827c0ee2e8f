/*
 * Opens NewWeiboActivity for a reply to one comment, from the owning CommentAdapter's context. The
 * intent carries type 3, the adapter's statusId as a string, the comment's id string and an empty
 * status.
 */
package com.dordevio.adapter;

import android.content.Intent;
import android.view.View;

import com.dordevio.activity.NewWeiboActivity;
import com.dordevio.type.Comment;

class ReplyClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	private final Comment comment;

	ReplyClickListener(CommentAdapter adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, NewWeiboActivity.class);
		intent.putExtra("type", 3);
		// Concatenating with "" turns the long into text, so statusId 42 is sent as "42".
		intent.putExtra("id", adapter.statusId + "");
		intent.putExtra("cid", comment.getIdstr());
		intent.putExtra("status", "");
		
		adapter.context.startActivity(intent);
	}
	
}
