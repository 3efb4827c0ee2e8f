/*
 * Feeds a grid of BookEntry items, each cell showing a cover, a title and a badge. Entries with a
 * preview URL get their cover through the shared ImageLoader. Entries without one fall back to one
 * of nine bundled placeholders chosen by position. One special title is drawn as the feed cell
 * instead of a book. Cells are recycled through a ShelfGridHolder kept as the view tag, so every
 * bind must reset each badge, cover and title it touches.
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

/*
 * This adapter shows book cover as icon, display book with online indicator
 */
public class ShelfGridAdapter extends BaseAdapter {
	/**
	 * The caller's list is held by reference, so changes to it appear after notifyDataSetChanged.
	 */
	private List<BookEntry> items;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	/**
	 * Cover used only for the feed cell.
	 */
	private Drawable firstIcon;
	/**
	 * The nine placeholder covers are loaded once and mirrored into drawables, which getView
	 * indexes.
	 */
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
	 * Placeholder covers indexed by position % 9; all nine slots must be set.
	 */
	private Drawable[] drawables = new Drawable[9];

	public ShelfGridAdapter(Context context, List<BookEntry> list, ImageLoader imageLoader) {
		inflater = LayoutInflater.from(context);
		items = list;
		this.imageLoader = imageLoader;
		// All ten drawables are fetched once when the adapter is built, so getView does no
		// resource lookups.
		defaultCover1 = context.getResources().getDrawable(R.drawable.cover1);
		defaultCover2 = context.getResources().getDrawable(R.drawable.cover2);
		defaultCover3 = context.getResources().getDrawable(R.drawable.cover3);
		defaultCover4 = context.getResources().getDrawable(R.drawable.cover4);
		defaultCover5 = context.getResources().getDrawable(R.drawable.cover5);
		defaultCover6 = context.getResources().getDrawable(R.drawable.cover6);
		defaultCover7 = context.getResources().getDrawable(R.drawable.cover7);
		defaultCover8 = context.getResources().getDrawable(R.drawable.cover8);
		defaultCover9 = context.getResources().getDrawable(R.drawable.cover9);
		firstIcon = context.getResources().getDrawable(R.drawable.cover);
		// This order fixes which placeholder each position gets. Position p shows drawables[p %
		// 9], so position 10 gives index 1, which is cover2.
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
		// The count includes the feed entry if the list holds one; it is not added separately.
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
		ShelfGridHolder holder;
		// Only a null convertView is inflated, so any recycled view must carry a ShelfGridHolder
		// tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.book_cell2, null);
			holder = new ShelfGridHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.coverView = (ImageView) convertView.findViewById(R.id.cover);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.badge);
			convertView.setTag(holder);
		} else {
			holder = (ShelfGridHolder) convertView.getTag();
		}
		BookEntry item = items.get(position);
		// An entry titled exactly "a1" is drawn as the feed cell at any position, with its badge
		// hidden.
		if ("a1".equals(item.title)) {
			holder.coverView.setImageDrawable(firstIcon);
			// The title comes from a string resource, so the entry's own title text is never shown
			// for this cell.
			holder.titleView.setText(R.string.feed);
			holder.badgeView.setVisibility(View.GONE);
		} else {
			String url = item.url;
			// A null URL hides the badge. Every branch sets visibility, because a recycled cell
			// keeps the last row's state.
			if (url != null && url.contains("http://readfun.caldanex.com")) {
				holder.badgeView.setVisibility(View.VISIBLE);
			} else {
				holder.badgeView.setVisibility(View.GONE);
			}
			// preview is the cover URL. A null or empty value counts as no cover through
			// TextUtils.isEmpty.
			String cover = item.preview;
			if (!TextUtils.isEmpty(cover)) {
				// Tag and image are both set on each bind, so a recycled cell drops the previous
				// book's cover URL.
				holder.coverView.setTag(cover);
				imageLoader.loadImage(cover, true, holder.coverView);
			} else {
				holder.coverView.setTag(null);
				// Position 0 can reach this branch, so drawables[0] is used at positions 0, 9, 18
				// and so on.
				holder.coverView.setImageDrawable(drawables[position % 9]);
			}
			holder.titleView.setText(item.title);
		}
		return convertView;
	}

}
