package com.dordevio.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Content URI of the downloads table.
 */
public final class Downloads implements BaseColumns {

	/**
	 * Matches code 102 in LetusreaddbProvider. Append an id to address one row.
	 */
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.dordevio.provider/downloads");

}
