/*
 * Read-only after parsing, with getters and no setters. retweeted_status holds another WeiboItem,
 * so a repost nests the status it repeats. That field is null when absent, so walking the chain
 * needs a null check at each level.
 */
package com.dordevio.type;

import java.io.Serializable;

/**
 * A Weibo status with its author and the status it reposts; Gson fills the fields by their JSON keys.
 */
public class WeiboItem implements Serializable {
	private long id;
	private String idstr, created_at, text, source, thumbnail_pic, bmiddle_pic;
	private int reposts_count, comments_count;
	private User user;
	private WeiboItem retweeted_status;

	public long getId() { return id; }
	public String getIdstr() { return idstr; }
	public String getCreated_at() { return created_at; }
	public String getText() { return text; }
	public String getSource() { return source; }
	public String getThumbnail_pic() { return thumbnail_pic; }
	public String getBmiddle_pic() { return bmiddle_pic; }
	public int getReposts_count() { return reposts_count; }
	public int getComments_count() { return comments_count; }
	public User getUser() { return user; }
	public WeiboItem getRetweeted_status() { return retweeted_status; }
}
