/*
 * Binds a list of MyApp entries to ListView rows built from the list_view_item layout. getView
 * inflates a row only when no recycled view is passed in, keeps the row's four child views in an
 * AppViewHolder stored as its tag, and then fills title, icon, description and size from the entry
 * at that position.
 */
package com.dordevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.type.MyApp;

import java.util.List;

/**
 * My应用管理界面的listview的适配器
 */
public class AppListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<MyApp> apps;
	private Context context;
	
	public AppListAdapter(Context context, List<MyApp> apps) 
	{
		inflater = LayoutInflater.from(context);
		this.apps = apps;	
		this.context = context;
	}

	
	public int getCount() {
		return apps.size();
	}

	public Object getItem(int position) {
		return apps.get(position);
	}

	public long getItemId(int position) {
		// Ids are just positions, so an id names a slot in the list, not a particular app.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		AppViewHolder holder;
		if (convertView == null) {
			view = inflater.inflate(R.layout.list_view_item, null);
			holder = new AppViewHolder();
			holder.title = (TextView) view.findViewById(R.id.TITLE);
			holder.icon = (ImageView) view.findViewById(R.id.ICON);
			holder.description = (TextView) view.findViewById(R.id.DETAIL);
			holder.size = (TextView) view.findViewById(R.id.DATE);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (AppViewHolder) view.getTag();
		}
		
		MyApp app = apps.get(position);
		
		holder.title.setText(app.getName());
		// The entry's id is used as a drawable resource id, so it must name a drawable in this
		// app's resources or the lookup throws.
		holder.icon.setImageDrawable(context.getResources().getDrawable(app.getId()));
		holder.description.setText(app.getDescription());
		holder.size.setText(app.getSize());

		return view;
	}

}
