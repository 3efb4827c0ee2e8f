/*
 * Pairs a Status with a BoardResult; both fields start null and change only through the plain
 * setters below.
 */
package com.dordevio.caldanex;

public class Board {
	private Status status;
	private BoardResult result;

	// Getters & Setters
	public BoardResult getResult() {
		return result;
	}
	public Status getStatus() {
		return status;
	}
	public void setResult(BoardResult result) {
		this.result = result;
	}
	public void setStatus(Status status) {
		this.status = status;
	}
}
