/*
 * Read-only after parsing: every field has a getter but none has a setter. The id is kept both as
 * a long and as the idstr text.
 */
package com.dordevio.type;

import java.io.Serializable;

/**
 * A comment on a Weibo status; Gson fills the fields by their JSON keys.
 */
public class Comment implements Serializable {
	private long id;
	private String idstr, created_at, text;
	private User user;

	public long getId() { return id; }
	public String getIdstr() { return idstr; }
	public String getCreated_at() { return created_at; }
	public String getText() { return text; }
	public User getUser() { return user; }
}
