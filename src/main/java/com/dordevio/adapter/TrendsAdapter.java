/*
 * Adapts a list of Trends to suggest_item rows. Each row is a single TextView whose text is the
 * trend name and whose selected state follows isSelected. Rows are recycled through a
 * PlainTextViewHolder kept as the view tag.
 */
package com.dordevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.type.Trends;

import java.util.List;

/**
 * Topic suggestions under the compose box; a topic already in the text is shown selected.
 */
public class TrendsAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	/**
	 * Held by reference, so selected flags changed on these objects elsewhere appear after
	 * notifyDataSetChanged.
	 */
	private final List<Trends> trends;

	public TrendsAdapter(Context context, List<Trends> trends) {
		inflater = LayoutInflater.from(context);
		this.trends = trends;
	}

	public int getCount() { return trends.size(); }

	public Object getItem(int position) { return trends.get(position); }

	public long getItemId(int position) { return position; }

	public View getView(int position, View convertView, ViewGroup parent) {
		PlainTextViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.suggest_item, null);
			holder = new PlainTextViewHolder(this);
			holder.textView = (TextView) convertView.findViewById(R.id.suggest_text);
			convertView.setTag(holder);
		} else {
			holder = (PlainTextViewHolder) convertView.getTag();
		}
		Trends trend = trends.get(position);
		holder.textView.setText(trend.getName());
		// Selected state is set on every bind, so a recycled row never keeps the previous trend's
		// highlight.
		holder.textView.setSelected(trend.isSelected());
		return convertView;
	}
}
