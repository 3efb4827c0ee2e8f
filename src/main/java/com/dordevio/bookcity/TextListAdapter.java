/*
 * Adapts a string array to item_text rows for TopDetailActivity's side list. Recycled rows are
 * reused through a TextViewHolder kept as the row's tag.
 */
package com.dordevio.bookcity;

import com.dordevio.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 在 TopDetailActivity 中携带文字的Adapter
 * 
 * ClassName TextListAdapter
 */
class TextListAdapter extends BaseAdapter {

	private final TopDetailActivity activity;
	private Context context;
	/**
	 * The constructor replaces this array with items, so the row count is items.length, not five.
	 */
	private String[] texts = new String[5];

	public TextListAdapter(TopDetailActivity activity, Context mContext, int index, String[] items) {
		super();
		this.activity = activity;
		this.context = mContext;
		this.texts = items;
	}
	@Override
	public int getCount() {
		return texts.length;
	}

	@Override
	public Object getItem(int position) {
		return texts[position];
	}

	@Override
	public long getItemId(int position) {
		// Row ids are simply positions, since plain strings carry no id of their own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder textViewHolder;
		// The layout is inflated and the TextView looked up only for a new row. A recycled row
		// gets its holder back from the tag, so the tag must be set whenever a row is created.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_text, null);
			textViewHolder = new TextViewHolder(this);
			textViewHolder.label = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(textViewHolder);
		} else {
			textViewHolder = (TextViewHolder) convertView.getTag();
		}
		//设置值
		textViewHolder.label.setText(texts[position]);
		return convertView;
	}

}
