/*
 * Wraps a Status and a CategoryResult; both start null and are replaced only by the setters.
 */
package com.dordevio.caldanex;

public class Category {
	private Status status;
	private CategoryResult result;

	// Getters & Setters
	public CategoryResult getResult() {
		return result;
	}
	public Status getStatus() {
		return status;
	}
	public void setResult(CategoryResult result) {
		this.result = result;
	}
	public void setStatus(Status status) {
		this.status = status;
	}
}
