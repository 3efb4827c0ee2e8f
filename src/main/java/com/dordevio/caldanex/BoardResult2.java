package com.dordevio.caldanex;

import java.util.List;

/**
 * total defaults to 0 and boardlist to null, and neither is checked against the other.
 */
public class BoardResult2 {
	private List<BoardResult2Boardlist> boardlist;
	private int total;

	// Getters & Setters
	public List<BoardResult2Boardlist> getBoardlist() {
		return boardlist;
	}
	public int getTotal() {
		return total;
	}
	public void setBoardlist(List<BoardResult2Boardlist> boardlist) {
		this.boardlist = boardlist;
	}
	public void setTotal(int total) {
		this.total = total;
	}
}
