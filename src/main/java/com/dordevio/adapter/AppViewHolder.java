/*
 * Holds one app row's four child views so a recycled row needs no lookups.
 */
package com.dordevio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * My应用列表的ViewHolder，便于管理控件
 */
class AppViewHolder {
	TextView title;
	TextView description;
	TextView size;
	ImageView icon;
}
