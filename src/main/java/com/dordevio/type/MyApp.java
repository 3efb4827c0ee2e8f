/*
 * Bean with a getter and setter per field and no logic. id is an int, matching a drawable resource
 * id. size stays a String, so any unit in it is kept as text. Unset strings read null.
 */
package com.dordevio.type;

/**
 * An app shown in My apps; id is its icon's drawable resource.
 */
public class MyApp {
	private String name;
	private String description;
	private int id;
	private String size;
	private String packageName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
