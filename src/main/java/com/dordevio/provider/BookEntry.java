package com.dordevio.provider;

/**
 * A book on the shelf: one row of the history table.
 */
public class BookEntry {
	public String names;
	public String path;
	public int page;
	public String preview;
	public String code;
	public String url;
}
