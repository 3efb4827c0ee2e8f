/*
 * Bean with one getter and setter per field and no logic. The id is a long, while pubtime stays a
 * String, so no date parsing happens here. Unset strings read null and unset numbers read 0.
 */
package com.dordevio.caldanex;

/**
 * A book in a category, board or book list.
 */
public class BookCategory {
	private long id;
	private String name;
	private String author;
	private String pubtime;
	private String thumb;
	private String pub;
	private String intro;
	/**
	 * Stored as a plain int; no value is checked or converted here.
	 */
	private int online;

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

	public String getPubtime() {
		return pubtime;
	}
	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}

	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getPub() {
		return pub;
	}
	public void setPub(String pub) {
		this.pub = pub;
	}

	public String getIntro() {
		return intro;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}

	public int getOnline() {
		return online;
	}
	public void setOnline(int online) {
		this.online = online;
	}
}
