package com.dordevio.net;

import com.google.gson.reflect.TypeToken;
import com.dordevio.caldanex.CategoryResultFirst;

import java.util.List;

/**
 * Subclass keeps List<CategoryResultFirst> at runtime so Gson can parse the array.
 */
class CategoryListTypeToken extends TypeToken<List<CategoryResultFirst>> {
	/**
	 * 解析categoryList
	 * */
}
