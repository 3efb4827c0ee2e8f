/*
 * Binds book entries to shelf_cell rows, with row 0 reserved for a fixed feed entry. For other
 * rows a non-empty preview is loaded through the shared ImageLoader; otherwise one of nine bundled
 * default covers is picked by position. Recycled rows reuse the ShelfViewHolder stored as the
 * view's tag.
 */
package com.dordevio.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.provider.BookEntry;
import com.dordevio.util.ImageLoader;

import java.util.List;

public class ShelfAdapter extends BaseAdapter {
	private List<BookEntry> items;
	private LayoutInflater inflater;
	private Drawable firstIcon;
	private Drawable defaultCover1;
	private Drawable defaultCover2;
	private Drawable defaultCover3;
	private Drawable defaultCover4;
	private Drawable defaultCover5;
	private Drawable defaultCover6;
	private Drawable defaultCover7;
	private Drawable defaultCover8;
	private Drawable defaultCover9;
	/**
	 * Holds the nine default covers in order, indexed by position modulo 9.
	 */
	private Drawable[] drawables = new Drawable[9];
	private ImageLoader imageLoader;

	public ShelfAdapter(Context context, List<BookEntry> list, ImageLoader imageLoader) {
		inflater = LayoutInflater.from(context);
		items = list;
		this.imageLoader = imageLoader;
		defaultCover1 = context.getResources().getDrawable(R.drawable.cover1);
		defaultCover2 = context.getResources().getDrawable(R.drawable.cover2);
		defaultCover3 = context.getResources().getDrawable(R.drawable.cover3);
		defaultCover4 = context.getResources().getDrawable(R.drawable.cover4);
		defaultCover5 = context.getResources().getDrawable(R.drawable.cover5);
		defaultCover6 = context.getResources().getDrawable(R.drawable.cover6);
		defaultCover7 = context.getResources().getDrawable(R.drawable.cover7);
		defaultCover8 = context.getResources().getDrawable(R.drawable.cover8);
		defaultCover9 = context.getResources().getDrawable(R.drawable.cover9);
		// Cover shown only for the feed row at position 0.
		firstIcon = context.getResources().getDrawable(R.drawable.cover);
		drawables[0] = defaultCover1;
		drawables[1] = defaultCover2;
		drawables[2] = defaultCover3;
		drawables[3] = defaultCover4;
		drawables[4] = defaultCover5;
		drawables[5] = defaultCover6;
		drawables[6] = defaultCover7;
		drawables[7] = defaultCover8;
		drawables[8] = defaultCover9;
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
		ShelfViewHolder holder;

		// A recycled view without a holder tag is inflated afresh rather than cast, so the holder
		// below is never null.
		if (convertView == null || convertView.getTag() == null) {
			convertView = inflater.inflate(R.layout.shelf_cell, null);
			holder = new ShelfViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.coverView = (ImageView) convertView.findViewById(R.id.cover);
			holder.authorView = (TextView) convertView.findViewById(R.id.author);
			convertView.setTag(holder);
		} else {
			holder = (ShelfViewHolder) convertView.getTag();
		}
		// The list's first element is never displayed, yet the row count from getCount still
		// includes it.
		if (position == 0) {
			holder.coverView.setImageDrawable(firstIcon);
			holder.titleView.setText(R.string.feed);
			holder.authorView.setText(R.string.feed_description);
		} else {
			BookEntry entry = items.get(position);
			String cover = entry.preview;
			if (!TextUtils.isEmpty(cover)) {
				// The tag records the preview this cover now expects before the loader is asked
				// for it.
				holder.coverView.setTag(cover);
				imageLoader.loadImage(cover, true, holder.coverView);
			} else {
				holder.coverView.setTag(null);
				// The fallback cycles through the defaults: position 10 gives 10 % 9 = 1, so
				// cover2, and position 9 wraps to cover1.
				holder.coverView.setImageDrawable(drawables[position % 9]);
			}
			holder.titleView.setText(entry.title);
			holder.authorView.setText(entry.author);
		}
		return convertView;
	}

}
