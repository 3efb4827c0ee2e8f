/*
 * Holds a reply's numeric code and message text. An unset code reads 0, which is the success
 * value.
 */
package com.dordevio.caldanex;

/**
 * Envelope status of a reply: code 0 is success.
 */
public class Status {
	private int code;
	private String msg;
}
