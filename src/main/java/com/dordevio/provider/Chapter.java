/*
 * Serializable record of one chapter: names, preview, path, url and code strings that start empty,
 * plus a page number.
 */
package com.dordevio.provider;

import java.io.Serializable;

public class Chapter implements Serializable{
	private static final long serialVersionUID = -6536672481264988453L;
	public String names;
	public String preview;
	public String path;
	public String url;
	public String code;
	public int page;
	
	public Chapter(){
		names = "";
		preview = "";
		path = "";
		url = "";
		code = "";
	}
}
