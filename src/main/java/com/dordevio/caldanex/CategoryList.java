/*
 * Reply for the top-level categories: a Status next to a list of CategoryResultFirst, the element
 * type CategoryActivity.showCategories takes. Both read null until set.
 */
package com.dordevio.caldanex;

import java.util.List;

/**
 * Unlike Category, the result here is a list of CategoryResultFirst entries, null until set.
 */
public class CategoryList {
	private Status status;
	private List<CategoryResultFirst> result;

	// Getters & Setters
	public List<CategoryResultFirst> getResult() {
		return result;
	}
	public Status getStatus() {
		return status;
	}
	public void setResult(List<CategoryResultFirst> result) {
		this.result = result;
	}
	public void setStatus(Status status) {
		this.status = status;
	}
}
