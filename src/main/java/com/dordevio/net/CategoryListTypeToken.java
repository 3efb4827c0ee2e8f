package com.dordevio.net;

import com.google.gson.reflect.TypeToken;
import com.dordevio.caldanex.CategoryResult2;

import java.util.List;

/**
 * Subclass keeps List<CategoryResult2> at runtime so Gson can parse the array.
 */
class CategoryListTypeToken extends TypeToken<List<CategoryResult2>> {
	/**
	 * 解析categoryList
	 * */
}
