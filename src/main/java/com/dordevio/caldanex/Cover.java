/*
 * Pairs a Status with a list of CoverResult entries; the list starts null and the setter keeps the
 * caller's list reference.
 */
package com.dordevio.caldanex;

import java.util.List;

public class Cover {
	private Status status;
	private List<CoverResult> result;
	
	// Getters & Setters
	public List<CoverResult> getResult() {
		return result;
	}
	public Status getStatus() {
		return status;
	}
	public void setResult(List<CoverResult> result) {
		this.result = result;
	}
	public void setStatus(Status status) {
		this.status = status;
	}

}
