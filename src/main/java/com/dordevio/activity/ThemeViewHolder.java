/*
 * Holds a theme row's colour and check ImageViews so ThemeAdapter can reuse them.
 */
package com.dordevio.activity;

import android.widget.ImageView;

class ThemeViewHolder{
	
	final ThemeAdapter adapter;
	ImageView colorView,checkView;
	
	ThemeViewHolder(ThemeAdapter adapter){
		this.adapter=adapter;
	}
}
