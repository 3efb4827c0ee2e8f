/*
 * Guesses a text encoding from raw bytes. A two-byte byte order mark picks UTF-16LE or UTF-16BE;
 * otherwise the UTF-8 check chooses between UTF-8 and GBK. GBK is the fallback for everything
 * else, including empty input.
 */
package com.dordevio.util;

/**
 * 编码检测: detect returns an index into ENCODINGS.
 */
public class EncodingDetector {
	public static final String[] ENCODINGS = { "GBK", "UTF-8", "UTF-16LE", "UTF-16BE" };

	public int detect(byte[] bytes) {
		if (bytes.length >= 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xfe) {
			return 2;
		}
		if (bytes.length >= 2 && (bytes[0] & 0xff) == 0xfe && (bytes[1] & 0xff) == 0xff) {
			return 3;
		}
		return isUtf8(bytes) ? 1 : 0;
	}

	/** True when the bytes hold at least one multi-byte UTF-8 sequence and nothing that breaks one; a sequence cut at the end counts. */
	private static boolean isUtf8(byte[] bytes) {
		boolean multiByte = false;
		int i = 0;
		while (i < bytes.length) {
			int b = bytes[i] & 0xff;
			// The lead byte sets how many continuation bytes follow: C2–DF one, E0–EF two, F0–F4
			// three; 80–C1 and F5 and up can never lead, so they fail.
			int follow = b < 0x80 ? 0 : b >= 0xc2 && b < 0xe0 ? 1 : b >= 0xe0 && b < 0xf0 ? 2 : b >= 0xf0 && b < 0xf5 ? 3 : -1;
			if (follow < 0) {
				return false;
			}
			// The i + k < length bound stops at the end, so a lone trailing E4 passes and i += 3
			// then ends the loop.
			for (int k = 1; k <= follow && i + k < bytes.length; k++) {
				if ((bytes[i + k] & 0xc0) != 0x80) {
					return false;
				}
			}
			multiByte |= follow > 0;
			i += follow + 1;
		}
		return multiByte;
	}
}
