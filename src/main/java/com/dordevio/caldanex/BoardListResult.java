/*
 * Carries a page of boards with a separate total count. getBoardlist can return null, so iterating
 * it needs a check first.
 */
package com.dordevio.caldanex;

import java.util.List;

/**
 * total defaults to 0 and boardlist to null, and neither is checked against the other.
 */
public class BoardListResult {
	private List<BoardListItem> boardlist;
	private int total;

	// Getters & Setters
	public List<BoardListItem> getBoardlist() {
		return boardlist;
	}
	public int getTotal() {
		return total;
	}
	public void setBoardlist(List<BoardListItem> boardlist) {
		this.boardlist = boardlist;
	}
	public void setTotal(int total) {
		this.total = total;
	}
}
