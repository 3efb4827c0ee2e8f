/*
 * Binds a list of WeiboItem posts to rows showing the author, avatar and verified badge, text with
 * highlighted topics, mentions and links, time, source, counts, an optional picture, and an
 * optional retweeted post with its own picture. getView builds or reuses a WeiboViewHolder,
 * rebinds every part, and attaches click listeners that open the author's profile or a picture
 * preview. The scrolling flag, set from outside through setScrolling, decides whether each image
 * is loaded now or only given a placeholder. A row that skips a load is marked through its
 * nameView tag.
 */
package com.dordevio.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.type.WeiboItem;
import com.dordevio.util.ImageLoader;
import com.dordevio.util.SpanHighlighter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeiboListAdapter extends BaseAdapter {
	private List<WeiboItem> items;
	private LayoutInflater inflater;
	/**
	 * Package-visible so that the preview listeners can load pictures through the same loader.
	 */
	ImageLoader imageLoader;
	/**
	 * Package-visible for the click listeners, which inflate views and start activities with it;
	 * the preview listeners also cast it to Activity.
	 */
	Context context;
	/**
	 * Read during each getView call, so changing it affects only rows bound afterwards.
	 */
	private boolean scrolling = false;

	public WeiboListAdapter(Context context, List<WeiboItem> items,
			ImageLoader imageLoader) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
	}
	
	// While scrolling, images are not loaded and only placeholders are shown.
	public void setScrolling(boolean scrolling) {
		this.scrolling = scrolling;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		WeiboViewHolder holder;
		// Child views are looked up only when a new row is inflated. Recycled rows reuse the
		// holder from the tag, so each field below must be set again for the current item.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.weibo_list_item, null);
			holder = new WeiboViewHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.textView_weiboUsername);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.imageView_weiboAvatar);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.textView_weiboContent);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.textView_weiboTime);
			holder.sourceView = (TextView) convertView
					.findViewById(R.id.textView_weiboSource);
			holder.repostIcon = (ImageView) convertView
					.findViewById(R.id.imageView_weiboRepostIcon);
			holder.commentIcon = (ImageView) convertView
					.findViewById(R.id.imageView_weiboCommentIcon);
			holder.repostCountView = (TextView) convertView
					.findViewById(R.id.textView_weiboRepostCount);
			holder.commentCountView = (TextView) convertView
					.findViewById(R.id.textView_weiboCommentCount);
			holder.thumbnailView = (ImageView) convertView
					.findViewById(R.id.imageView_weiboThumbnailPic);
			holder.retweetThumbnailView = (ImageView) convertView
					.findViewById(R.id.imageView_weiboRetweetThumbnailPic);
			holder.retweetTextView = (TextView) convertView
					.findViewById(R.id.textView_weiboRetweetContent);
			holder.retweetLayout = (LinearLayout) convertView
					.findViewById(R.id.linearLayout_retweet);
			holder.verifiedIcon = (ImageView) convertView.findViewById(R.id.imageView_weiboVerified);
			holder.extraIcon = (ImageView) convertView.findViewById(R.id.imageView_weiboExtra);
			holder.thumbnailIcon = (ImageView) convertView.findViewById(R.id.imageView_weiboThumbnailIcon);
			convertView.setTag(holder);
		} else
			holder = (WeiboViewHolder) convertView.getTag();

		WeiboItem item = items.get(position);

		if (item.getUser() != null) {
			if (!TextUtils.isEmpty((item.getUser().getScreen_name()))) {
				holder.nameView.setText(item.getUser().getScreen_name());
			} else
				holder.nameView.setText("");
			if (!TextUtils.isEmpty(item.getUser().getProfile_image_url())) {
				String url = item.getUser().getProfile_image_url();
				// Not scrolling: the avatar gets its URL tag, then the placeholder so that a
				// recycled row's old picture is not seen, then a load request, and the nameView
				// tag is cleared. Scrolling: the URL tag is cleared instead, only the placeholder
				// is shown, and the nameView tag is set to this adapter.
				if (!scrolling) {
					holder.avatarView.setTag(url);
					holder.avatarView.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.person_image_empty));
					imageLoader.loadImage(url, true, holder.avatarView);
					// The same nameView marker is rewritten by the picture and retweet-picture
					// branches below, so the last image branch taken in this call decides its
					// value. Those branches all follow the same scrolling value; the no-avatar
					// branch always clears it.
					holder.nameView.setTag(null);
				} else {
					holder.avatarView.setTag(null);
					holder.avatarView.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.person_image_empty));
					holder.nameView.setTag(WeiboListAdapter.this);
				}

			} else {
				holder.avatarView.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.person_image_empty));
				holder.nameView.setTag(null);
			}
			if (item.getUser().isVerified())
				holder.verifiedIcon.setVisibility(View.VISIBLE);
			else
				holder.verifiedIcon.setVisibility(View.INVISIBLE);
			// Every case sets both the drawable and the visibility, so the icon's final state
			// comes from verified_type. 0 shows avatar_vip, 1 through 7 show
			// avatar_enterprise_vip, 220 shows avatar_grassroot, and -1 or any other value hides
			// the icon.
			switch (item.getUser().getVerified_type()) {
			case -1:
				holder.verifiedIcon.setImageDrawable(null);
				holder.verifiedIcon.setVisibility(View.INVISIBLE);
				break;
			case 0:
				holder.verifiedIcon.setVisibility(View.VISIBLE);
				holder.verifiedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar_vip));
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				holder.verifiedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar_enterprise_vip));
				holder.verifiedIcon.setVisibility(View.VISIBLE);
				break;
			case 220:
				holder.verifiedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar_grassroot));
				holder.verifiedIcon.setVisibility(View.VISIBLE);				
				break;
			default:
				holder.verifiedIcon.setImageDrawable(null);
				holder.verifiedIcon.setVisibility(View.INVISIBLE);
				break;
			}
		}
		if (!TextUtils.isEmpty(item.getText())) {
			SpannableString span = new SpannableString(item.getText());
			// Topics are text between two '#' signs with no '#', '|' or '.' inside. For example,
			// "#abc#" is matched but "#a.b#" is not.
			SpanHighlighter.highlight(Pattern.compile("#([^\\#|.]+)#"), span, context);
			// Mentions are '@' followed by CJK characters in U+4E00 to U+9FA5, ASCII letters,
			// digits, '_' or '-'. Because of the '*', a lone '@' also matches.
			SpanHighlighter.highlight(Pattern.compile("@([\u4e00-\u9fa5A-Za-z0-9_-]*)"), span, context);
			SpanHighlighter.highlight(Pattern.compile("http[s]*://[[[^/:]&&[a-zA-Z_0-9]]\\.]+(:\\d+)?(/[a-zA-Z_0-9]+)*" +
					"(/[a-zA-Z_0-9]*([a-zA-Z_0-9]+\\.[a-zA-Z_0-9]+)*)?" +
					"(\\?(&?[a-zA-Z_0-9]+=[%[a-zA-Z_0-9]-]*)*)*" +
					"(#[[a-zA-Z_0-9]|-]+)?"), span, context);
			holder.contentView.setText(span);
		} else
			holder.contentView.setText("");
		if (!TextUtils.isEmpty(item.getCreated_at())) {
			// "HH" is the 24-hour clock, so 14:05 is shown as "14:05".
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			// new Date(String) parses created_at with the legacy Date parser and throws
			// IllegalArgumentException on text it cannot parse. The formatted time uses the
			// default time zone.
			holder.timeView
					.setText(sdf.format(new Date(item.getCreated_at())));
		}
		if (!TextUtils.isEmpty(item.getSource())) {
			try {
				// Takes the text between the first opening tag and the last closing tag; for
				// example, "<a>web</a>" gives "web". If there is no match, the label is left as it
				// was.
				Pattern TAG_REG = Pattern.compile("<[^>]*>(.*)</[^>]*>");
				Matcher m = TAG_REG.matcher(item.getSource());
				if (m.find()) {
					holder.sourceView.setText("来自："
							+ m.group(1));
				}
			} catch (Exception e) {
				// unparsable source markup leaves the label unchanged
			}

		}
		// Uses the same load-or-placeholder choice as the avatar, with the picture placeholder.
		// The small picture icon is shown together with the picture.
		if (!TextUtils.isEmpty(item.getThumbnail_pic())) {
			holder.thumbnailView.setVisibility(View.VISIBLE);
			String url = item.getThumbnail_pic();
			if (!scrolling) {
				holder.thumbnailView.setTag(url);
				holder.thumbnailView.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.pic_empty));
				imageLoader.loadImage(url, true, holder.thumbnailView);
				holder.nameView.setTag(null);
			} else {
				holder.thumbnailView.setTag(null);
				holder.thumbnailView.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.pic_empty));
				holder.nameView.setTag(WeiboListAdapter.this);
			}
			
			holder.thumbnailIcon.setVisibility(View.VISIBLE);
		} else {
			holder.thumbnailView.setVisibility(View.GONE);
			holder.thumbnailIcon.setVisibility(View.GONE);
		}
		// A zero count hides both the icon and the number; otherwise the count is written as
		// decimal text.
		if (item.getReposts_count() != 0) {
			holder.repostIcon.setVisibility(View.VISIBLE);
			holder.repostCountView.setVisibility(View.VISIBLE);
			holder.repostCountView.setText(new StringBuilder().append(
					item.getReposts_count()).toString());
		} else {
			holder.repostIcon.setVisibility(View.GONE);
			holder.repostCountView.setVisibility(View.GONE);
		}
		if (item.getComments_count() != 0) {
			holder.commentIcon.setVisibility(View.VISIBLE);
			holder.commentCountView.setVisibility(View.VISIBLE);
			holder.commentCountView.setText(new StringBuilder().append(
					item.getComments_count()).toString());
		} else {
			holder.commentIcon.setVisibility(View.GONE);
			holder.commentCountView.setVisibility(View.GONE);
		}
		// The retweet box prefixes the text with the original author as "@name：" when that name is
		// known, then applies the same three highlights. Without a name, only the text itself is
		// highlighted.
		if (item.getRetweeted_status() != null) {
			holder.retweetLayout.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(item.getRetweeted_status().getText())) {
				if(item.getRetweeted_status().getUser() != null && !TextUtils.isEmpty(item.getRetweeted_status().getUser().getScreen_name())){
					// For example, name "x" and text "hi" give "@x：hi". The full-width colon is
					// outside the mention class, so the mention highlight covers exactly "@x".
					SpannableString span = new SpannableString("@"
							+ item.getRetweeted_status().getUser()
									.getScreen_name() + "：" + item.getRetweeted_status()
									.getText());
					SpanHighlighter.highlight(Pattern.compile("#([^\\#|.]+)#"), span, context);
					SpanHighlighter.highlight(Pattern.compile("@([\u4e00-\u9fa5A-Za-z0-9_-]*)"), span, context);
					SpanHighlighter.highlight(Pattern.compile("http[s]*://[[[^/:]&&[a-zA-Z_0-9]]\\.]+(:\\d+)?(/[a-zA-Z_0-9]+)*" +
							"(/[a-zA-Z_0-9]*([a-zA-Z_0-9]+\\.[a-zA-Z_0-9]+)*)?" +
							"(\\?(&?[a-zA-Z_0-9]+=[%[a-zA-Z_0-9]-]*)*)*" +
							"(#[[a-zA-Z_0-9]|-]+)?"), span, context);
					holder.retweetTextView.setText(span);
				}
				else{
					SpannableString span = new SpannableString(item.getRetweeted_status().getText());
					SpanHighlighter.highlight(Pattern.compile("#([^\\#|.]+)#"), span, context);
					SpanHighlighter.highlight(Pattern.compile("@([\u4e00-\u9fa5A-Za-z0-9_-]*)"), span, context);
					SpanHighlighter.highlight(Pattern.compile("http[s]*://[[[^/:]&&[a-zA-Z_0-9]]\\.]+(:\\d+)?(/[a-zA-Z_0-9]+)*" +
							"(/[a-zA-Z_0-9]*([a-zA-Z_0-9]+\\.[a-zA-Z_0-9]+)*)?" +
							"(\\?(&?[a-zA-Z_0-9]+=[%[a-zA-Z_0-9]-]*)*)*" +
							"(#[[a-zA-Z_0-9]|-]+)?"), span, context);
					holder.retweetTextView.setText(span);
				}
			} else {
				holder.retweetTextView.setText("");
			}
			// thumbnailIcon is shared with the item's own picture and is set again here, so on a
			// post with a retweet the icon follows the retweeted picture.
			if (!TextUtils.isEmpty(item.getRetweeted_status().getThumbnail_pic())) {
				holder.retweetThumbnailView.setVisibility(View.VISIBLE);
				String url = item.getRetweeted_status().getThumbnail_pic();
				if (!scrolling) {
					holder.retweetThumbnailView.setTag(url);
					holder.retweetThumbnailView.setImageDrawable(context
							.getResources().getDrawable(R.drawable.pic_empty));
					imageLoader.loadImage(url, true, holder.retweetThumbnailView);
					holder.nameView.setTag(null);
				} else {
					holder.retweetThumbnailView.setTag(null);
					holder.retweetThumbnailView.setImageDrawable(context
							.getResources().getDrawable(R.drawable.pic_empty));
					holder.nameView.setTag(WeiboListAdapter.this);
				}

				holder.thumbnailIcon.setVisibility(View.VISIBLE);
			} else {
				holder.retweetThumbnailView.setVisibility(View.GONE);
				holder.thumbnailIcon.setVisibility(View.GONE);
			}
		} else
			holder.retweetLayout.setVisibility(View.GONE);
		// New listeners are attached on every bind so that a recycled row's views act on the
		// current item, not on the one they last showed.
		holder.avatarView.setOnClickListener(new UserClickListener(this, item));
		holder.thumbnailView.setOnClickListener(new PicPreviewClickListener(this, item));
		holder.retweetThumbnailView.setOnClickListener(new RetweetPicClickListener(this, item));

		return convertView;
	}
}
