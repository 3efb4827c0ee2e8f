/*
 * Holds the name and description views of one result row for CategoryResultAdapter.
 */
package com.dordevio.adapter;

import android.widget.TextView;

class CategoryResultHolder{
	final CategoryResultAdapter adapter;
	CategoryResultHolder(CategoryResultAdapter adapter){
		this.adapter = adapter;
	}

	TextView nameView;
	TextView descView;
}
