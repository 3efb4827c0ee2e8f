/*
 * Pairs a Status with one SearchResult; both fields are null until assigned through the setters.
 */
package com.dordevio.caldanex;

public class Search {
	private Status status;
	private SearchResult result;

	public SearchResult getResult() {
		return result;
	}
	public Status getStatus() {
		return status;
	}
	public void setResult(SearchResult result) {
		this.result = result;
	}
	public void setStatus(Status status) {
		this.status = status;
	}
}
