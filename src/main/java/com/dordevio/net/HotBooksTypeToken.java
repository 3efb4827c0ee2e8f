/*
 * Carries List<BookHot> as a runtime generic type for Gson parsing.
 */
package com.dordevio.net;

import com.google.gson.reflect.TypeToken;
import com.dordevio.caldanex.BookHot;

import java.util.List;

class HotBooksTypeToken extends TypeToken<List<BookHot>> {
	/**
	 * 解析hotbook
	 * */
}
