/*
 * Unchecked exception carrying a message or cause plus optional server details: an HTTP status
 * code, and from a JSON error body an error text, error code and request. Status and error code
 * stay -1 unless a constructor sets them.
 */
package com.caldanex.open.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 自定义异常类
 * 
 */
public class CaldanexException extends RuntimeException {

	private static final long serialVersionUID = 227794155769558064L;

	private int statusCode = -1;

	private int errorCode = -1;
	
	private String request;

	private String error;

	public CaldanexException(Exception e) {
		super(e);

	}

	public CaldanexException(String msg) {
		super(msg);

	}

	public CaldanexException(String msg, int statusCode) {
		super(msg);
		this.statusCode = statusCode;

	}

	public CaldanexException(String msg, Exception e) {
		super(msg, e);

	}

	public CaldanexException(String msg, Exception e, int statusCode) {
		super(msg, e);
		this.statusCode = statusCode;

	}

	/**
	 * Needs the keys error, error_code and request; if any is missing, JSONException is thrown
	 * while the message is built, before any field is set.
	 */
	public CaldanexException(String msg, JSONObject json, int statusCode)
			throws JSONException {
		super(msg + "\n error:" + json.getString("error") + " error_code:"
				+ json.getInt("error_code") + json.getString("request"));
		this.statusCode = statusCode;
		errorCode = json.getInt("error_code");
		error = json.getString("error");
		request = json.getString("request");
	}

	public String getError() {
		return error;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getRequest() {
		return request;
	}

	public int getStatusCode() {

		return statusCode;
	}

}
