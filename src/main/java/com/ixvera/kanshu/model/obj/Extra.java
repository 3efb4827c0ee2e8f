/*
 * Plain holder of two public strings, bgColor and timestamp.
 */
package com.ixvera.kanshu.model.obj;

/**
 * Settings of a mediation config: banner background colour (hex, no '#') and the config's
 * timestamp.
 */
public class Extra {
	public String bgColor;
	public String timestamp;
}
