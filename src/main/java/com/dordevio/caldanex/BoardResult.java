/*
 * Bean pairing count with booklist. Because count is a field of its own, booklist.size() gives the
 * page size while count stays the board's total.
 */
package com.dordevio.caldanex;

import java.util.List;

/**
 * One page of a board's books with the board's book count.
 */
public class BoardResult {
	private int count;
	private List<BookCategory> booklist;

	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}

	public List<BookCategory> getBooklist() {
		return booklist;
	}
	public void setBooklist(List<BookCategory> booklist) {
		this.booklist = booklist;
	}
}
