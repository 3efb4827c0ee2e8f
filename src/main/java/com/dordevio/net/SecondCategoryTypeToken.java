/*
 * Lets Gson read the subcategory JSON array as List<CategoryResultSecond> despite type erasure.
 */
package com.dordevio.net;

import com.google.gson.reflect.TypeToken;
import com.dordevio.caldanex.CategoryResultSecond;

import java.util.List;

class SecondCategoryTypeToken extends TypeToken<List<CategoryResultSecond>> {
	/**
	 * 解析secondCategoryList
	 * */
}
