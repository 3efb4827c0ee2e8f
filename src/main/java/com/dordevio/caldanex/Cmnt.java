/*
 * Pairs a Status with a CmntResult, both null until set through the setters below, which perform
 * no checks.
 */
package com.dordevio.caldanex;

public class Cmnt {
	private Status status;
	private CmntResult result;

	// Getters & Setters
	public CmntResult getResult() {
		return result;
	}
	public Status getStatus() {
		return status;
	}
	public void setResult(CmntResult result) {
		this.result = result;
	}
	public void setStatus(Status status) {
		this.status = status;
	}
}
