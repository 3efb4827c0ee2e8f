/*
 * Gives Gson the List<WeiboItem> type for WeiboListRetryListener's parsing; the stored parent is
 * not otherwise used.
 */
package com.dordevio.activity;

import com.google.gson.reflect.TypeToken;
import com.dordevio.type.WeiboItem;

import java.util.List;

class WeiboListRetryTypeToken extends TypeToken<List<WeiboItem>>
{
	final WeiboListRetryListener parent;
	
	WeiboListRetryTypeToken(WeiboListRetryListener parent)
	{
		this.parent = parent;
	}

}
