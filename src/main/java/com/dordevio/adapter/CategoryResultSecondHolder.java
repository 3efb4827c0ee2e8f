/*
 * Caches the name and description views of one row for CategoryResultSecondAdapter.
 */
package com.dordevio.adapter;

import android.widget.TextView;

class CategoryResultSecondHolder {
	final CategoryResultSecondAdapter adapter;
	
	CategoryResultSecondHolder(CategoryResultSecondAdapter adapter){
		this.adapter =adapter;
	}
	
	TextView nameView;
	TextView descView;
}
