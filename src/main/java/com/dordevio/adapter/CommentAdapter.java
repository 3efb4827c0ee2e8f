/*
 * Binds Comment objects to walker_comment_item rows showing avatar, screen name, verification
 * mark, time and text, plus two click targets. Avatars load through the shared ImageLoader with
 * the URL as the view's tag, or fall back to a placeholder drawable. The verification mark is set
 * first from isVerified and then refined by the user's verified type. Each bind attaches fresh
 * CommentUserClickListener and ReplyClickListener objects holding the row's comment; the reply
 * listener reads this adapter's context and statusId.
 */
package com.dordevio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.type.Comment;
import com.dordevio.type.User;
import com.dordevio.util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
	/**
	 * Package-visible so the click listeners can start activities from it.
	 */
	Context context;
	private LayoutInflater inflater;
	private List<Comment> comments;
	private ImageLoader imageLoader;
	/**
	 * Passed in at construction and read by ReplyClickListener when building the reply intent.
	 */
	long statusId;
	
	public CommentAdapter(Context context, List<Comment> comments, ImageLoader imageLoader, long statusId) {
		inflater = LayoutInflater.from(context);
		this.comments = comments;
		this.imageLoader = imageLoader;
		this.context = context;
		this.statusId = statusId;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder viewHolder = null;
		// Also inflates when a reused view has no tag, so only views carrying a holder reach the
		// cast below.
		if (convertView == null || convertView.getTag() == null) {
			convertView = inflater.inflate(R.layout.walker_comment_item, null);
			viewHolder = new CommentViewHolder();
			viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.comment_avatar);
			viewHolder.verifiedView = (ImageView) convertView.findViewById(R.id.comment_verified);
			viewHolder.timeView = (TextView)convertView.findViewById(R.id.comment_timestamp);
			viewHolder.screenNameView = (TextView)convertView.findViewById(R.id.comment_user);
			viewHolder.replyButton = (ImageView) convertView.findViewById(R.id.comment_reply);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.comment_text);
			viewHolder.badgeView = (ImageView) convertView.findViewById(R.id.comment_badge);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CommentViewHolder) convertView.getTag();
		}
		// The badge is hidden on every bind and nothing here shows it again.
		viewHolder.badgeView.setVisibility(View.GONE);
		Comment comment = comments.get(position);
		if(comment != null && comment.getUser()!= null){
			User user = comment.getUser();
			String profileImageUrl = user.getProfile_image_url();
			if (!TextUtils.isEmpty(profileImageUrl)) {
				viewHolder.avatarView.setTag(profileImageUrl);
				imageLoader.loadImage(profileImageUrl, true, viewHolder.avatarView );
			} else {
				// Clearing the tag before the placeholder goes in marks this view as expecting no
				// remote image.
				viewHolder.avatarView.setTag(null);
				viewHolder.avatarView.setImageDrawable(context.getResources().getDrawable(R.drawable.person_image_empty));
			}
			viewHolder.screenNameView.setText(user.getScreen_name());
			// This visibility is only a first pass; the switch below runs afterwards and may
			// override it.
			if(user.isVerified()){
				viewHolder.verifiedView.setVisibility(View.VISIBLE);
			}else{
				viewHolder.verifiedView.setVisibility(View.INVISIBLE);
			}
			// verification badge depends on the user's verification type
			switch (user.getVerified_type()) {
			case -1:
				viewHolder.verifiedView.setImageDrawable(null);
				viewHolder.verifiedView.setVisibility(View.INVISIBLE);
				break;
			case 0:
				viewHolder.verifiedView.setVisibility(View.VISIBLE);
				break;
			case 1:
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				viewHolder.verifiedView.setImageDrawable(context.getResources().getDrawable(R.drawable.noti_v_star));
				viewHolder.verifiedView.setVisibility(View.VISIBLE);
				break;
			case 220:
				viewHolder.verifiedView.setImageDrawable(context.getResources().getDrawable(R.drawable.global_verified_female));
				viewHolder.verifiedView.setVisibility(View.VISIBLE);
				break;
			default:
				viewHolder.verifiedView.setImageDrawable(null);
				viewHolder.verifiedView.setVisibility(View.INVISIBLE);
				break;
		}	
		}
		String createAt = comment.getCreated_at();
		if(!TextUtils.isEmpty(createAt)){
			// "HH" is the 24-hour clock, so 15:05 shows as "15:05". The default time zone applies.
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm"); 
			// The string is parsed with the deprecated Date(String) constructor, and only the hour
			// and minute survive formatting, so the day is dropped.
			String formattedCreatAt = sdf.format(new Date(comment.getCreated_at())); 
			viewHolder.timeView.setText(formattedCreatAt);
		}
		String commentText = comment.getText();
		if(!TextUtils.isEmpty(commentText)){
			viewHolder.textView.setText(commentText);
		}else{
			viewHolder.textView.setText("");
		}
		// New listeners are attached on each bind, so a recycled row's clicks act on the comment
		// it now shows, not the one it showed before.
		viewHolder.avatarView.setOnClickListener(new CommentUserClickListener(this, comment));
		viewHolder.replyButton.setOnClickListener(new ReplyClickListener(this, comment));
		return convertView;
	}

}
