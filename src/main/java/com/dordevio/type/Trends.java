/*
 * Plain mutable record for one trend entry: name, query, amount and delta kept as strings, plus a
 * selection flag.
 */
package com.dordevio.type;

public class Trends {
	/**
	 * The string fields start as empty strings, so their getters return non-null values unless a
	 * setter stores null.
	 */
	private String name = "";
	private String query = "";
	private String amount = "";
	private String delta = "";
	private boolean selected;

	public String getAmount() {
		return amount;
	}

	public String getDelta() {
		return delta;
	}

	public String getName() {
		return name;
	}

	public String getQuery() {
		return query;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setDelta(String delta) {
		this.delta = delta;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQuery(String query) {
		this.query = query;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setIsSelected(boolean selected) {
		this.selected = selected;
	}
}
