/*
 * Bean for a book comment. Only url has a setter, so user, source and content stay null unless
 * written directly.
 */
package com.dordevio.caldanex;

/**
 * A comment on a book.
 */
public class CmntItem {
	private String user;
	private String source;
	private String content;
	private String url;

	public String getUser() {
		return user;
	}

	public String getSource() {
		return source;
	}

	public String getContent() {
		return content;
	}

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
