package com.dordevio.caldanex;

import java.util.List;

/**
 * Reuses CategoryDesc for its desc entries; name starts empty, desc null and scid 0.
 */
public class CategoryResultSecond {
	
	private String 					name = "";
	private int 				 	scid;
	private List<CategoryDesc> desc;

	// Getters & Setters
	public List<CategoryDesc> getDesc() {
		return desc;
	}
	public String getName() {
		return name;
	}
	public int getScid() {
		return scid;
	}
	public void setDesc(List<CategoryDesc> desc) {
		this.desc = desc;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setScid(int scid) {
		this.scid = scid;
	}
	
}
