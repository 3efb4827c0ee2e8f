/*
 * Getters only, no setters, so values arrive only by writing the private fields directly. Unset
 * fields read null, 0 or false, which is how an absent target shows. b is an int and w is a long.
 */
package com.dordevio.type;

/**
 * One entry of the online parameter navigation (JSON). t title, c subtitle, i icon URL, r badge
 * (and ads on the web page); targets: w Weibo uid, o outside URL, u web page, b book id, p package.
 */
public class Navigation {
	private String o;
	private String u;
	private String p;
	private String i;
	private String t;
	private String c;
	private int b;
	private long w;
	private boolean r;

	public String getO() {
		return o;
	}

	public String getU() {
		return u;
	}

	public String getP() {
		return p;
	}

	public String getI() {
		return i;
	}

	public String getT() {
		return t;
	}

	public String getC() {
		return c;
	}

	public int getB() {
		return b;
	}

	public long getW() {
		return w;
	}

	public boolean isR() {
		return r;
	}
}
