/*
 * Caches one WeiboListAdapter row's child views so that getView looks them up only once. nameView
 * and three ImageViews (thumbnail, retweet thumbnail and avatar) are public. The adapter sets
 * nameView's tag to itself when it skips an image load while scrolling.
 */
package com.dordevio.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeiboViewHolder {
    public TextView nameView;
    TextView timeView;
    TextView contentView;
    TextView sourceView;
    ImageView repostIcon;
    ImageView commentIcon;
    TextView repostCountView;
    TextView commentCountView;
    public ImageView thumbnailView;
    public ImageView retweetThumbnailView;
    TextView retweetTextView;
    LinearLayout retweetLayout;
    ImageView verifiedIcon;
    ImageView extraIcon;
    ImageView thumbnailIcon;
    public ImageView avatarView;
    final WeiboListAdapter adapter;

    public WeiboViewHolder(WeiboListAdapter adapter){
        this.adapter = adapter;
    }
}
