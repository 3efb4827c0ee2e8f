/*
 * Supplies Gson with the List<WeiboItem> type for WeiboTimelineLoadListener; its parent reference
 * is kept but never read here.
 */
package com.dordevio.activity;

import com.google.gson.reflect.TypeToken;
import com.dordevio.type.WeiboItem;

import java.util.List;

class WeiboTimelineTypeToken extends TypeToken<List<WeiboItem>>
{
	final WeiboTimelineLoadListener parent;
	
	WeiboTimelineTypeToken(WeiboTimelineLoadListener parent)
	{
		this.parent = parent;
	}

}
