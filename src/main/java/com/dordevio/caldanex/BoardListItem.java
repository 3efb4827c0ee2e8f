/*
 * Plain bean with a getter and setter per field and no logic. Unset numeric fields read 0 and
 * unset strings read null, so readers must allow for missing values.
 */
package com.dordevio.caldanex;

/**
 * A board (book list) in the board list.
 */
public class BoardListItem {
	private long id;
	private String name;
	private String thumb;
	private String intro;
	private int count;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getIntro() {
		return intro;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}

	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
