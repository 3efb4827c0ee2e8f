package com.dordevio.caldanex;

/**
 * Same shape as Board, but the result is a BoardResult2.
 */
public class Board2 {
	private Status status;
	private BoardResult2 result;

	// Getters & Setters
	public BoardResult2 getResult() {
		return result;
	}
	public Status getStatus() {
		return status;
	}
	public void setResult(BoardResult2 result) {
		this.result = result;
	}
	public void setStatus(Status status) {
		this.status = status;
	}
}
