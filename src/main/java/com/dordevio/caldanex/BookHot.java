/*
 * Bean for a hot book. bookid and nick have getters but no setters, so only code that writes the
 * private fields directly can set them. Otherwise they stay 0 and null.
 */
package com.dordevio.caldanex;

/**
 * A hot book.
 */
public class BookHot {
	private long bookid;
	private String name;
	private String author;
	private String intro;
	private String nick;
	private String thumb;

	public long getBookid() {
		return bookid;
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

	public String getIntro() {
		return intro;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getNick() {
		return nick;
	}

	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
}
