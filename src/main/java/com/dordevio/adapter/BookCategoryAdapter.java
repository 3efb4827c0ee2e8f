/*
 * Binds a list of BookCategory records to rows of the caldanex_book_grid_list layout. getView
 * inflates a row only when it gets no view to reuse, caches its six child views in a
 * BookCategoryHolder stored as the row's tag, and on every bind fills each view from the category
 * at that position. Optional fields hide their view when empty, while the name is blanked instead.
 * Thumbnails go through the shared ImageLoader, with the expected URL stored as the ImageView's
 * tag first. The list is kept by reference, not copied, so getCount and getView read the caller's
 * list as it stands.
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
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.caldanex.BookCategory;
import com.dordevio.util.ImageLoader;
import com.dordevio.util.SpanHighlighter;

import java.util.List;
import java.util.regex.Pattern;

public class BookCategoryAdapter extends BaseAdapter {
	private Context context;
	private List<BookCategory> categories;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	public BookCategoryAdapter(Context context, List<BookCategory> categories, ImageLoader imageLoader){
		this.context = context;
		this.categories = categories;
		inflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
	}
	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id moves to another item when items are inserted or
		// removed before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BookCategoryHolder holder = null;
		if (convertView == null) {
			// Inflating with a null parent means the root's layout_* attributes from the XML are
			// not applied to the row.
			convertView = inflater.inflate(R.layout.caldanex_book_grid_list, null);
			holder = new BookCategoryHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.caldanex_grid_name);
			holder.thumbView = (ImageView) convertView.findViewById(R.id.caldanex_grid_thumb);
			holder.authorView = (TextView) convertView.findViewById(R.id.caldanex_grid_author);
			holder.introView = (TextView) convertView.findViewById(R.id.caldanex_grid_intro);
			holder.pubView = (TextView) convertView.findViewById(R.id.caldanex_grid_pub);
			holder.pubTimeView = (TextView) convertView.findViewById(R.id.caldanex_grid_pubtime);
			convertView.setTag(holder);
		} else {
			// The cast relies on every row view of this adapter having been built and tagged in
			// the branch above.
			holder = (BookCategoryHolder) convertView.getTag();
		}
		BookCategory category = categories.get(position);
		String name = category.getName();
		String author = category.getAuthor();
		String pubtime = category.getPubtime();
		String thumb = category.getThumb();
		String pub = category.getPub();
		String intro = category.getIntro();
		int online = category.getOnline();
		if(!TextUtils.isEmpty(name)){
			holder.nameView.setText(name);
		}else{
			// The name is blanked rather than hidden, so the name view keeps its place and a
			// recycled row does not show the previous name.
			holder.nameView.setText("");
		}
		if(!TextUtils.isEmpty(pubtime)){
			holder.pubTimeView.setVisibility(View.VISIBLE);
			holder.pubTimeView.setText("出版时间：" + pubtime);
		}else{
			// Each optional view is explicitly made visible or gone on every bind, because a
			// recycled row may carry either state.
			holder.pubTimeView.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(author)){
			holder.authorView.setVisibility(View.VISIBLE);
			// online == 1 picks the first suffix literal and any other value picks the second.
			// Only the first contains the text the highlight pattern matches, so author "A" with
			// online 1 gets its tail highlighted, while online 0 gives plain text.
			SpannableString sp = new SpannableString(author + (online==1?"｜在线阅读":"｜下载"));
			// The pattern is compiled again on each bind; highlight gets the context, which the
			// adapter keeps only for this call.
			SpanHighlighter.highlight(Pattern.compile("在线阅读"), sp, context);
			holder.authorView.setText(sp);
		}else{
			holder.authorView.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(intro)){
			holder.introView.setVisibility(View.VISIBLE);
			holder.introView.setText(intro);
		}else{
			holder.introView.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(pub)){
			holder.pubView.setVisibility(View.VISIBLE);
			holder.pubView.setText(pub);
		}else{
			holder.pubView.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(thumb)){
			// The URL is a fixed base with the thumb name appended directly, with no separator or
			// encoding added.
			String thumbUrl = "http://a.cdn123.net/img/b/" + thumb;
			// Setting the tag before starting the load records which URL this view now expects;
			// the other branch clears it.
			holder.thumbView.setTag(thumbUrl);
			imageLoader.loadImage(thumbUrl, true, holder.thumbView);
		}else{
			// Clears any image left by a recycled row, and its tag so a pending load cannot land here.
			holder.thumbView.setTag(null);
			holder.thumbView.setImageDrawable(null);
		}
		return convertView;
	}
}
