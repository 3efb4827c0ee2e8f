/*
 * Serializable record of one book's metadata, read and written only through getters and setters
 * that do no validation or copying. Its string fields start as empty strings and tags as an empty
 * list, so a fresh instance returns non-null values for those. Links starts null and the numeric
 * fields start at zero.
 */
package com.dordevio.caldanex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Book implements Serializable{
	/**
	 * Fixed serialization version; changing it makes previously serialized Book data fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -451936626689691136L;

	/**
	 * Starts empty rather than null, but setTags can replace it with null.
	 */
	private List<String> tags = new ArrayList<String>();

	private BookLinks links;

	private long chapterid;

	private long id;
	private long viewcount;

	
	private int authed;
	private int online;

	/**
	 * Every string field defaults to an empty string, so its getter returns "" rather than null
	 * until a setter stores null.
	 */
	private String chapters_url = "";
	private String updatetime = "";
	private String pub = "";
	private String intro = "";
	private String pubtime = "";
	private String author = "";
	private String chapter = "";
	private String name = "";
	private String read_url = "";
	private String thumb = "";

	// Getters & Setters
	public int getAuthed() {
		return authed;
	}
	public String getAuthor() {
		return author;
	}
	public String getChapter() {
		return chapter;
	}
	public long getChapterid() {
		return chapterid;
	}
	public String getChapters_url() {
		return chapters_url;
	}
	public long getId() {
		return id;
	}
	public String getIntro() {
		return intro;
	}
	public BookLinks getLinks() {
		return links;
	}
	public String getName() {
		return name;
	}
	public int getOnline() {
		return online;
	}
	public String getPub() {
		return pub;
	}
	public String getPubtime() {
		return pubtime;
	}
	public String getRead_url() {
		return read_url;
	}
	/**
	 * Returns the stored list itself, so adding or removing tags through it changes this book.
	 */
	public List<String> getTags() {
		return tags;
	}
	public String getThumb() {
		return thumb;
	}
	public String getUpdatetime() {
		return updatetime;
	}
	public long getViewcount() {
		return viewcount;
	}
	public void setAuthed(int authed) {
		this.authed = authed;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public void setChapter(String chapter) {
		this.chapter = chapter;
	}
	public void setChapterid(long chapterid) {
		this.chapterid = chapterid;
	}
	public void setChapters_url(String chapters_url) {
		this.chapters_url = chapters_url;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	/**
	 * Serializing a Book also serializes this BookLinks, so its lists and their BookLink entries
	 * must be serializable too.
	 */
	public void setLinks(BookLinks links) {
		this.links = links;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOnline(int online) {
		this.online = online;
	}
	public void setPub(String pub) {
		this.pub = pub;
	}
	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}
	public void setRead_url(String read_url) {
		this.read_url = read_url;
	}
	public void setTags(List<String> tags) {
		this.tags = tags;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
	public void setViewcount(long viewcount) {
		this.viewcount = viewcount;
	}
}
