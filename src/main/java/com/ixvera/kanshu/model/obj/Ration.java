/*
 * Plain holder of two public strings, key and name, with no logic.
 */
package com.ixvera.kanshu.model.obj;

/**
 * One ad network entry of a mediation config: its display name and its request key (a plain id or
 * a JSON object of ids).
 */
public class Ration {
	public String key;
	public String name;
}
