package com.caldanex.open.http;

/**
 * Response of HTTP.
 * 
 */
public class Response {
	// common attributes
	private int mStatusCode;
	private String mResponseAsString;

	public Response(int code, String res) {
		mStatusCode = code;
		mResponseAsString = res;
	}

	public String getResponseAsString() {
		return mResponseAsString;
	}

	public int getStatusCode() {
		return mStatusCode;
	}

	public void setResponseAsString(String mResponseAsString) {
		this.mResponseAsString = mResponseAsString;
	}

	public void setStatusCode(int mStatusCode) {
		this.mStatusCode = mStatusCode;
	}

}
