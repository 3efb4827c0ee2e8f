package com.dordevio.caldanex;

public class CategoryResult2Desc {
	private int 									scid;
	private String 									name = "";

	/**
	 * Leaves scid at 0 and name empty until the setters run.
	 */
	public CategoryResult2Desc() {
		super();
	}
	
	/**
	 * name is stored as given, so a null replaces the empty default.
	 */
	public  CategoryResult2Desc(int scid, String name) {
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
