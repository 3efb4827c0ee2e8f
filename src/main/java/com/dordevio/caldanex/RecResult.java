/*
 * Bean with a getter and setter per field and no logic. The id is a long and unset strings read
 * null, so display code must allow for missing name, author or thumb.
 */
package com.dordevio.caldanex;

/**
 * A recommended book.
 */
public class RecResult {
	private long id;
	private String name;
	private String author;
	private String thumb;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}

	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
}
