/*
 * Pairs a Status with a single Book as its result; both remain null until their setters run.
 */
package com.dordevio.caldanex;

public class Detail {
	private Status status;
	private Book result;

	// Getters & Setters
	public Book getResult() {
		return result;
	}
	public Status getStatus() {
		return status;
	}
	public void setResult(Book result) {
		this.result = result;
	}
	public void setStatus(Status status) {
		this.status = status;
	}
}
