package com.dordevio.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Content URI of the bookmarks_v2 table.
 */
public final class BookmarksV2 implements BaseColumns {

	/**
	 * The path has no underscore but maps to the table bookmarks_v2 (code 103).
	 */
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.dordevio.provider/bookmarksv2");

}
