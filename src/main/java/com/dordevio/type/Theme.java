/*
 * Serializable bag of display settings: text, background and background-cover colors as ints, an
 * int theme selector and a picture flag. All of them are read and written through plain accessors.
 */
package com.dordevio.type;

import java.io.Serializable;

public class Theme implements Serializable {
	private static final long serialVersionUID = -5563499306191117447L;
	private int textColor = 0xff393429;
	private int backColor = 0xffdecbad;
	private int backCoverColor = 0xffdecbad;
	/**
	 * Has no initializer, so it starts at 0 until setTheme is called.
	 */
	private int theme;
	private boolean isPic = false;

	public int getBackColor() {
		return backColor;
	}

	public int getBackCoverColor() {
		return this.backCoverColor;
	}

	public int getTextColor() {
		return textColor;
	}

	public int getTheme() {
		return theme;
	}

	public boolean isPic() {
		return isPic;
	}

	public void setBackColor(int color) {
		this.backColor = color;
	}

	public void setBackCoverColor(int backCoverColor) {
		this.backCoverColor = backCoverColor;
	}

	public void setPic(boolean isPic) {
		this.isPic = isPic;
	}

	public void setTextColor(int color) {
		this.textColor = color;
	}

	public void setTheme(int theme) {
		this.theme = theme;
	}
}
