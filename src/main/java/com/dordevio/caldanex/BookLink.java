/*
 * Serializable, so instances can be written with Java serialization. format has no setter, so it
 * stays null unless written directly.
 */
package com.dordevio.caldanex;

import java.io.Serializable;

/**
 * A download link of a book.
 */
public class BookLink implements Serializable {
	private String url;
	private String format;
	private String size;

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	public String getFormat() {
		return format;
	}

	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
}
