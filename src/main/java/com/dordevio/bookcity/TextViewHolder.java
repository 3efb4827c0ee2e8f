package com.dordevio.bookcity;

import android.widget.TextView;

/**
 * List中的列表项的一项，提高 BaseAdapter 的效率,防止多次生成 View 来消耗性能
 * 
 * ClassName TextViewHolder
 */
class TextViewHolder {
	/**
	 * Text view of one row, looked up once when the row is inflated.
	 */
	TextView label;
	private final TextListAdapter adapter;
	
	TextViewHolder(TextListAdapter adapter) {
		this.adapter = adapter;
	}
}
