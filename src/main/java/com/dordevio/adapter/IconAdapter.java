/*
 * Shows icon-and-label cells from two parallel lists of resource ids, resolving both through the
 * context's resources each time a cell is bound. The count follows textIds only, so drawableIds
 * must be at least as long or binding throws IndexOutOfBoundsException.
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

import java.util.List;

public class IconAdapter extends BaseAdapter {
	private List<Integer> textIds;
	private List<Integer> drawableIds;
	private LayoutInflater inflater;
	private Context context;

	public IconAdapter(Context context, List<Integer> textIds, List<Integer> drawableIds) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.textIds = textIds;
		this.drawableIds = drawableIds;
	}

	@Override
	public int getCount() {
		return textIds.size();
	}

	@Override
	public Object getItem(int position) {
		// The item is the position itself, boxed; callers look up the ids by index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IconViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shelf_icon, null);
			holder = new IconViewHolder(this);
			holder.labelView = (TextView) convertView.findViewById(R.id.text);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else {
			holder = (IconViewHolder) convertView.getTag();
		}
		// Entry i of each list belongs to the same cell.
		holder.iconView.setImageDrawable(context.getResources().getDrawable(drawableIds.get(position)));
		holder.labelView.setText(context.getResources().getString(textIds.get(position)));
		return convertView;
	}

}
