/*
 * Immutable value set once by the constructor and read through getters; being Serializable with
 * only String and int fields, it can be passed whole through Java serialization.
 */
package com.ixvera.kanshu.model.obj;

import java.io.Serializable;

/**
 * A server-to-server video interstitial: the video's address, whether it may be closed (1) and the
 * file extension used to cache it ("" streams without caching).
 */
public class S2sEntity implements Serializable {
	private final String videoUrl;
	private final int videoClosable;
	private final String videoExt;

	public S2sEntity(String videoUrl, int videoClosable, String videoExt) {
		this.videoUrl = videoUrl;
		this.videoClosable = videoClosable;
		this.videoExt = videoExt;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public int getVideoClosable() {
		return videoClosable;
	}

	public String getVideoExt() {
		return videoExt;
	}
}
