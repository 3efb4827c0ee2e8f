/*
 * Binds a list of BookHot records to hot_book_cell rows, reusing recycled rows through the
 * HotBookViewHolder kept as each row's tag. Each text field is shown only when non-empty, and a
 * non-empty thumb is turned into a full image URL and handed to the shared ImageLoader with the
 * cover ImageView as target. The list is held by reference, so callers must notify the adapter
 * after changing it.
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
import com.dordevio.caldanex.BookHot;
import com.dordevio.util.ImageLoader;

import java.util.List;

public class HotBookAdapter extends BaseAdapter {
	private List<BookHot> books;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;

	public HotBookAdapter(Context context, List<BookHot> result, ImageLoader imageLoader) {
		this.books = result;
		inflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
	}

	@Override
	public int getCount() {
		return books.size();
	}

	@Override
	public Object getItem(int position) {
		return books.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are plain positions, so they do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotBookViewHolder holder;
		BookHot book;
		String name;
		String author;
		String intro;
		String nick;
		String thumb;
		// Only a fresh inflate looks up child views; recycled rows take them from the holder tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.hot_book_cell, null);
			holder = new HotBookViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.hot_name);
			holder.coverView = (ImageView) convertView.findViewById(R.id.hot_image);
			holder.authorView = (TextView) convertView.findViewById(R.id.hot_author);
			holder.introView = (TextView) convertView.findViewById(R.id.hot_intro);
			holder.nickView = (TextView) convertView.findViewById(R.id.hot_nick);
			holder.tagView = (TextView) convertView.findViewById(R.id.hot_tags_title);
			convertView.setTag(holder);
		} else {
			holder = (HotBookViewHolder) convertView.getTag();
		}
		book = books.get(position);
		name = book.getName();
		author = book.getAuthor();
		intro = book.getIntro();
		nick = book.getNick();
		thumb = book.getThumb();
		// The tag title is hidden on every row, new or recycled.
		holder.tagView.setVisibility(View.GONE);
		// Visibility is set in both branches because a recycled row keeps whatever state the
		// previous book left; TextUtils.isEmpty treats null and "" alike, so a missing name hides
		// the view.
		if (!TextUtils.isEmpty(name)) {
			holder.nameView.setVisibility(View.VISIBLE);
			holder.nameView.setText(name);
		} else {
			holder.nameView.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(author)) {
			holder.authorView.setVisibility(View.VISIBLE);
			holder.authorView.setText(author);
		} else {
			holder.authorView.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(intro)) {
			holder.introView.setVisibility(View.VISIBLE);
			holder.introView.setText(intro);
		} else {
			holder.introView.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(nick)) {
			holder.nickView.setVisibility(View.VISIBLE);
			holder.nickView.setText(nick);
		} else {
			holder.nickView.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(thumb)) {
			// The thumb is taken as a relative name and prefixed with a fixed image host path.
			thumb = "http://a.cdn123.net/img/b/" + thumb;
			// The cover's tag records the URL this row now expects, set before loading starts.
			holder.coverView.setTag(thumb);
			imageLoader.loadImage(thumb, true, holder.coverView);
			holder.nameView.setTag(null);
		} else {
			// Without a thumb the image and its tag are cleared, so neither the previous row's cover
			// nor a load still pending for it shows here.
			holder.coverView.setTag(null);
			holder.coverView.setImageDrawable(null);
		}

		return convertView;
	}
}
