/*
 * Pairs a Status with a list of TopResult entries; both are null until set, and the list reference
 * is stored as given.
 */
package com.dordevio.caldanex;

import java.util.List;

public class Top {
	private Status status;
	private List<TopResult> result;

	// Getters & Setters
	public List<TopResult> getResult() {
		return result;
	}
	public Status getStatus() {
		return status;
	}
	public void setResult(List<TopResult> result) {
		this.result = result;
	}
	public void setStatus(Status status) {
		this.status = status;
	}
}
