/*
 * Holds only a BookHot list and, unlike the other wrappers, has no Status field.
 */
package com.dordevio.caldanex;

import java.util.List;

public class Hotbook {
	private List<BookHot> result;

	// Getters & Setters
	public List<BookHot> getResult() {
		return result;
	}
	public void setResult(List<BookHot> result) {
		this.result = result;
	}
}
