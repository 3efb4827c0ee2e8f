/*
 * Supplies NavigationActivity's list with one row per Navigation entry. It inflates
 * navigation_item rows, caches their child views in a NavigationViewHolder stored as the row's
 * tag, and fills the icon, badge, title and subtitle from the entry at each position.
 */
package com.dordevio.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.type.Navigation;

import java.util.ArrayList;
import java.util.List;

class NavigationListAdapter extends BaseAdapter {

	public NavigationListAdapter(NavigationActivity navigationactivity,
			List list) {
		super();
		navigations = new ArrayList();
		activity = navigationactivity;
		// The adapter holds the caller's list itself rather than a copy, so getCount and getView
		// follow later changes to that list.
		navigations = list;
		inflater = LayoutInflater.from(navigationactivity);
	}

	public int getCount() {
		return navigations.size();
	}

	public Object getItem(int i) {
		return navigations.get(i);
	}

	/**
	 * The row id is just the position.
	 */
	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		NavigationViewHolder navigationviewholder = null;
		// A recycled row already carries its holder as its tag; only new rows pay for inflation
		// and findViewById.
		if (view == null) {
			view = inflater.inflate(R.layout.navigation_item, null);
			navigationviewholder = new NavigationViewHolder(this);
			navigationviewholder.icon = (ImageView) view
					.findViewById(R.id.navigation_icon);
			navigationviewholder.title = (TextView) view
					.findViewById(R.id.navigation_title);
			navigationviewholder.subtitle = (TextView) view
					.findViewById(R.id.navigation_subtitle);
			navigationviewholder.badge = (ImageView) view
					.findViewById(R.id.navigation_badge);
			view.setTag(navigationviewholder);
		} else {
			navigationviewholder = (NavigationViewHolder) view.getTag();
		}
		Navigation navigation = (Navigation) navigations.get(i);
		// For a null entry the view is returned untouched, so a recycled row keeps its previous
		// contents.
		if (navigation != null) {
			String iconUrl = navigation.getI();
			String title = navigation.getT();
			String subtitle = navigation.getC();
			boolean showBadge = navigation.isR();
			if (!TextUtils.isEmpty(iconUrl)) {
				// The icon's tag is set to the requested URL before the load call.
				navigationviewholder.icon.setTag(iconUrl);
				activity.dataManager.loadImage(iconUrl, true, navigationviewholder.icon);
			}
			if (showBadge) {
				navigationviewholder.badge.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the badge's space, so row layout does not
				// shift.
				navigationviewholder.badge.setVisibility(View.INVISIBLE);
			}
			navigationviewholder.title.setText(title);
			navigationviewholder.subtitle.setText(subtitle);
		}
		return view;
	}

	private List navigations;
	private LayoutInflater inflater;
	final NavigationActivity activity;
}
