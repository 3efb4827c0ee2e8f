// Stand-in for the Google AdMob SDK's ad request: targeting is kept, never sent.
package com.google.ads;

import java.util.Set;

public class AdRequest {
	public enum Gender {
		MALE, FEMALE
	}

	/**
	 * AdMob also has INVALID_REQUEST, NETWORK_ERROR and INTERNAL_ERROR.
	 */
	public enum ErrorCode {
		NO_FILL
	}

	Gender gender;
	Set<String> keywords;

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public void setKeywords(Set<String> keywords) {
		this.keywords = keywords;
	}
}
