/*
 * Groups BookLink lists under four keys: zip, rar, txt and unknow. Each is null until its setter
 * runs, and setters store the caller's list directly, so later changes to that list show through
 * the getters.
 */
package com.dordevio.caldanex;

import java.io.Serializable;
import java.util.List;

public class BookLinks implements Serializable {
	private List<BookLink> zip;
	private List<BookLink> rar;
	private List<BookLink> txt;
	private List<BookLink> unknow;

	// Getters & Setters
	public List<BookLink> getRar() {
		return rar;
	}
	public List<BookLink> getTxt() {
		return txt;
	}
	public List<BookLink> getUnknow() {
		return unknow;
	}
	public List<BookLink> getZip() {
		return zip;
	}
	public void setRar(List<BookLink> rar) {
		this.rar = rar;
	}
	public void setTxt(List<BookLink> txt) {
		this.txt = txt;
	}
	public void setUnknow(List<BookLink> unknow) {
		this.unknow = unknow;
	}
	public void setZip(List<BookLink> zip) {
		this.zip = zip;
	}
	
	
}
