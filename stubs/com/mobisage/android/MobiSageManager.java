// Stand-in for the MobiSage ads SDK's manager: keeps the publisher id, asks nothing.
package com.mobisage.android;

public class MobiSageManager {
	private static final MobiSageManager INSTANCE = new MobiSageManager();
	String publisherId;

	public static MobiSageManager getInstance() {
		return INSTANCE;
	}

	public void setPublisherID(String publisherId) {
		this.publisherId = publisherId;
	}
}
