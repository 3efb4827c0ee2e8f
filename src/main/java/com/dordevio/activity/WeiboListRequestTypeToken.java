/*
 * Names the List<WeiboItem> generic type for Gson in WeiboListRequestListener; the parent field is
 * only stored.
 */
package com.dordevio.activity;

import com.google.gson.reflect.TypeToken;
import com.dordevio.type.WeiboItem;

import java.util.List;

class WeiboListRequestTypeToken extends TypeToken<List<WeiboItem>>
{
	final WeiboListRequestListener parent;
	
	WeiboListRequestTypeToken(WeiboListRequestListener parent)
	{
		this.parent = parent;
	}

}
