package com.dordevio.caldanex;

import java.util.List;

/**
 * Unlike Category, the result here is a list of CategoryResult2 entries, null until set.
 */
public class Category2 {
	private Status status;
	private List<CategoryResult2> result;

	// Getters & Setters
	public List<CategoryResult2> getResult() {
		return result;
	}
	public Status getStatus() {
		return status;
	}
	public void setResult(List<CategoryResult2> result) {
		this.result = result;
	}
	public void setStatus(Status status) {
		this.status = status;
	}
}
