/*
 * Holds one Comment fixed at construction, so a click opens UserInfoActivity for that comment's
 * author. The user and its idstr are read only at click time, so getUser must return non-null
 * then.
 */
package com.dordevio.adapter;

import android.content.Intent;
import android.view.View;

import com.dordevio.activity.UserInfoActivity;
import com.dordevio.type.Comment;

/**
 * Opens the author's profile with the user's idstr as "weiboID". adapter.context must be an
 * Activity, since no NEW_TASK flag is added.
 */
class CommentUserClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	private final Comment comment;

	CommentUserClickListener(CommentAdapter adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, UserInfoActivity.class);
		intent.putExtra("weiboID", comment.getUser().getIdstr());
		adapter.context.startActivity(intent);
	}
	
}
