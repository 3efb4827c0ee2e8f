/*
 * Names one group of CoverItem entries; name defaults to an empty string, while covers stays null
 * until setCovers runs.
 */
package com.dordevio.caldanex;

import java.util.List;

public class CoverResult {
	private String	name = "";
	private List<CoverItem> covers;

	// Getters & Setters
	public List<CoverItem> getCovers() {
		return covers;
	}
	public String getName() {
		return name;
	}
	public void setCovers(List<CoverItem> covers) {
		this.covers = covers;
	}
	public void setName(String name) {
		this.name = name;
	}

}
