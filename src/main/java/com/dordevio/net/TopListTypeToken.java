/*
 * Subclassing preserves List<TopResult> at runtime for Gson to parse arrays.
 */
package com.dordevio.net;

import com.google.gson.reflect.TypeToken;
import com.dordevio.caldanex.TopResult;

import java.util.List;

class TopListTypeToken extends TypeToken<List<TopResult>> {
	/**
	 * 解析topList
	 * */
}
