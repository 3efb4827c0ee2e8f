/*
 * Caches the seven child views of one comment row; built and tagged by CommentAdapter.getView.
 */
package com.dordevio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {
	ImageView avatarView;
	ImageView verifiedView;
	TextView timeView;
	TextView screenNameView;
	ImageView replyButton;
	TextView textView;
	ImageView badgeView;
}
