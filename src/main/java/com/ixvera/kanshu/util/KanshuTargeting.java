/*
 * Static targeting values with read-only public getters; the fields are package-private, so only
 * code in com.ixvera.kanshu.util can set them.
 */
package com.ixvera.kanshu.util;

import java.util.GregorianCalendar;
import java.util.Set;

/** Targeting passed with each ad request; null where the user gave nothing. */
public class KanshuTargeting {
	static Gender gender;
	static GregorianCalendar birthDate;
	static String postalCode;
	static Set<String> keywordSet;

	public static Gender getGender() {
		return gender;
	}

	public static GregorianCalendar getBirthDate() {
		return birthDate;
	}

	public static String getPostalCode() {
		return postalCode;
	}

	/**
	 * Returns the shared set itself, so callers see later changes to it.
	 */
	public static Set<String> getKeywordSet() {
		return keywordSet;
	}
}
