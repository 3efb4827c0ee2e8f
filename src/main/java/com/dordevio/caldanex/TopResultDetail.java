/*
 * Pairs count with a booklist of Book entries. count is kept apart from the list, so the page size
 * comes from booklist.size().
 */
package com.dordevio.caldanex;

import java.util.List;

/**
 * One page of a ranking's books with the ranking's book count.
 */
public class TopResultDetail {
	private int count;
	private List<Book> booklist;

	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}

	public List<Book> getBooklist() {
		return booklist;
	}
	public void setBooklist(List<Book> booklist) {
		this.booklist = booklist;
	}
}
