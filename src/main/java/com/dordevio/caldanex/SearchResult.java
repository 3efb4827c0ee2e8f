/*
 * Holds matched Book objects with separate book and link counts. Both counts are plain stored
 * ints, never computed from or checked against matches, so callers must keep them consistent.
 */
package com.dordevio.caldanex;

import java.util.List;

public class SearchResult {
	private int 		bookcount;
	private int 		linkcount;
	private List<Book> 	matches;

	public int getBookcount() {
		return bookcount;
	}
	public int getLinkcount() {
		return linkcount;
	}
	public List<Book> getMatches() {
		return matches;
	}
	public void setBookcount(int bookcount) {
		this.bookcount = bookcount;
	}
	public void setLinkcount(int linkcount) {
		this.linkcount = linkcount;
	}
	public void setMatches(List<Book> matches) {
		this.matches = matches;
	}
}
