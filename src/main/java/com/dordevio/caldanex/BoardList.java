/*
 * Reply envelope for the board list: a Status next to a BoardListResult. Both read null until
 * their setters run.
 */
package com.dordevio.caldanex;

/**
 * Same shape as Board, but the result is a BoardListResult.
 */
public class BoardList {
	private Status status;
	private BoardListResult result;

	// Getters & Setters
	public BoardListResult getResult() {
		return result;
	}
	public Status getStatus() {
		return status;
	}
	public void setResult(BoardListResult result) {
		this.result = result;
	}
	public void setStatus(Status status) {
		this.status = status;
	}
}
