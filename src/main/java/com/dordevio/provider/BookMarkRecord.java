/*
 * BookMarkDao copies these six fields to and from columns of the same names.
 */
package com.dordevio.provider;

/**
 * A bookmark: one row of the bookmarks_v2 table.
 */
public class BookMarkRecord {
	public String names;
	public String path;
	public int page;
	public String preview;
	public String code;
	public String url;
}
