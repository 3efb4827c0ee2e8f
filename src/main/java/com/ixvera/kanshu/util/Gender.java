/*
 * Two targeting values; their ordinals are MALE 0 and FEMALE 1.
 */
package com.ixvera.kanshu.util;

/** Gender an ad request may target. */
public enum Gender {
	MALE, FEMALE
}
