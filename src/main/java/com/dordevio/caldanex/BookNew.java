/*
 * Serializable holder of a NewBook list and a count. The count is stored separately and is never
 * computed from or checked against the list's size.
 */
package com.dordevio.caldanex;

import java.io.Serializable;
import java.util.List;

public class BookNew implements Serializable{
	private static final long serialVersionUID = -3235227854131969036L;

	private List<NewBook> booklist;
	
	private int 		  count;

	// Getters & Setters
	public List<NewBook> getBooklist() {
		return booklist;
	}

	public int getCount() {
		return count;
	}
	

	public void setBooklist(List<NewBook> booklist) {
		this.booklist = booklist;
	}


	public void setCount(int count) {
		this.count = count;
	}

	
}
