/*
 * Public fields with no logic. Unset ids read 0 and unset strings read null, and title is kept
 * apart from the target fields.
 */
package com.dordevio.type;

/**
 * A banner (flipper) item on Home, parsed by Gson from the online parameter "flipper". The first
 * non-empty target is opened: weiboId, url, outUrl, content, bookId, packageName.
 */
public class Notification {
	public String title;
	public long weiboId;
	public String url;
	public String outUrl;
	public String content;
	public int bookId;
	public String packageName;
}
