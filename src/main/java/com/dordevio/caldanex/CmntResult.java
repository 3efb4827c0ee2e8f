/*
 * Holds a CmntItem list with a separate total; total is a stored value, not the list's size, and
 * may differ.
 */
package com.dordevio.caldanex;

import java.util.List;

public class CmntResult {
	private int total;
	private List<CmntItem> cmntlist;

	// Getters & Setters
	public List<CmntItem> getCmntlist() {
		return cmntlist;
	}
	public int getTotal() {
		return total;
	}
	public void setCmntlist(List<CmntItem> cmntlist) {
		this.cmntlist = cmntlist;
	}
	public void setTotal(int total) {
		this.total = total;
	}
}
