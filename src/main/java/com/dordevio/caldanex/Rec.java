/*
 * Pairs a Status with a list of RecResult entries; both start null, and the setter stores the
 * given list directly.
 */
package com.dordevio.caldanex;

import java.util.List;

public class Rec {
	private Status status;
	private List<RecResult> result;

	// Getters & Setters
	public List<RecResult> getResult() {
		return result;
	}
	public Status getStatus() {
		return status;
	}
	public void setResult(List<RecResult> result) {
		this.result = result;
	}
	public void setStatus(Status status) {
		this.status = status;
	}
}
