package com.dordevio.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Content URI of the bookmarks table.
 */
public final class Bookmarks implements BaseColumns {

	/**
	 * Matches code 101 in LetusreaddbProvider. Append an id to address one row.
	 */
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.dordevio.provider/bookmarks");

}
