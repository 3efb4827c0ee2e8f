/*
 * Describes one list of TopItem entries with an id and a name; name defaults to an empty string,
 * id to zero, and toplist stays null until setToplist runs.
 */
package com.dordevio.caldanex;

import java.util.List;

public class TopResult {
	private String			name = "";
	private List<TopItem> 	toplist;
	private long 			id;

	// Getters & Setters
	public long getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public List<TopItem> getToplist() {
		return toplist;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setToplist(List<TopItem> toplist) {
		this.toplist = toplist;
	}
}
