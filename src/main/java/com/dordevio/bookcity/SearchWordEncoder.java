/*
 * Identity conversion: convert returns its argument as is, null included.
 */
package com.dordevio.bookcity;

/**
 * Gives the search word for the easou page; the word passes unchanged (URLEncoder encodes it).
 */
class SearchWordEncoder {

	String convert(String word) {
		return word;
	}
}
