/*
 * A sub-category id and name pair, as held in a category's desc list. Both constructors and all
 * setters store values as given, with no check on the id.
 */
package com.dordevio.caldanex;

public class CategoryDesc {
	private int 									scid;
	private String 									name = "";

	/**
	 * Leaves scid at 0 and name empty until the setters run.
	 */
	public CategoryDesc() {
		super();
	}
	
	/**
	 * name is stored as given, so a null replaces the empty default.
	 */
	public  CategoryDesc(int scid, String name) {
		super();
		this.scid = scid;
		this.name = name;
	}
	
	// Getters & Setters
	public String getName() {
		return name;
	}
	public int getScid() {
		return scid;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setScid(int scid) {
		this.scid = scid;
	}
}
