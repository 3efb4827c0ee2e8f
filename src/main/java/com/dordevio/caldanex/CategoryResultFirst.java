/*
 * A top-level category with its sub-categories in desc. getDesc can return null, so callers must
 * check it before walking the CategoryDesc entries. Setters store values as given, so passing null
 * undoes the empty defaults.
 */
package com.dordevio.caldanex;

import java.util.List;

/**
 * name and parent start empty rather than null, desc starts null, and cid starts at 0, so an unset
 * cid reads as 0.
 */
public class CategoryResultFirst {
	private int                  	cid;
	private String 					name = "";
	private List<CategoryDesc> desc;
	private String 					parent = "";

	// Getters & Setters
	public int getCid() {
		return cid;
	}
	public List<CategoryDesc> getDesc() {
		return desc;
	}
	public String getName() {
		return name;
	}
	public String getParent() {
		return parent;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public void setDesc(List<CategoryDesc> desc) {
		this.desc = desc;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setParent(String parent) {
		this.parent = parent;
	}
}
