/*
 * Gives Gson the runtime type List<RecResult> for getRecAuthorBooksById arrays.
 */
package com.dordevio.net;

import com.google.gson.reflect.TypeToken;
import com.dordevio.caldanex.RecResult;

import java.util.List;

class RecAuthorBooksTypeToken extends TypeToken<List<RecResult>> {
	/**
	 * 解析recAuthorBooks
	 * */
}
