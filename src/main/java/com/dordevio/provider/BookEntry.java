/*
 * Public mutable fields with no logic. page is an int, and unset strings stay null.
 */
package com.dordevio.provider;

/**
 * A book on the shelf: one row of the history table.
 */
public class BookEntry {
	public int id;
	public String title;
	public String path;
	public int page;
	public String preview;
	public String code;
	public String url;
	public String author;
}
