/*
 * Holds a TagList list and a total; total is stored separately and is not tied to the list's size.
 */
package com.dordevio.caldanex;

import java.util.List;

public class TagResult {
	private int total;
	private List<TagList> taglist;
	
	// Getters & Setters
	public List<TagList> getTaglist() {
		return taglist;
	}
	public int getTotal() {
		return total;
	}
	public void setTaglist(List<TagList> taglist) {
		this.taglist = taglist;
	}
	public void setTotal(int total) {
		this.total = total;
	}
}
