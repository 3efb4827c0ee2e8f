package com.dordevio.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Content URI of the chapters table.
 */
public final class Chapters implements BaseColumns {

	/**
	 * Matches code 104 in LetusreaddbProvider. Append an id to address one row.
	 */
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.dordevio.provider/chapters");

}
