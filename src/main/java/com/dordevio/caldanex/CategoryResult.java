/*
 * Holds a category name, a BookCategory list and a count, all set independently; count is not
 * derived from booklist, so the two can disagree.
 */
package com.dordevio.caldanex;

import java.util.List;

public class CategoryResult {
	private int 					count;
	private String 					name;
	private List<BookCategory> 		booklist;

	// Getters & Setters
	public List<BookCategory> getBooklist() {
		return booklist;
	}
	public int getCount() {
		return count;
	}
	public String getName() {
		return name;
	}
	public void setBooklist(List<BookCategory> booklist) {
		this.booklist = booklist;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setName(String name) {
		this.name = name;
	}
}
