/*
 * Exposes the four SQLite tables built by DatabaseHelper through content URIs under the
 * com.dordevio.provider authority. Each of delete, insert, query and update first runs the URI
 * through URI_MATCHER to pick the table, and for a trailing numeric id it narrows the selection to
 * that _id; unknown URIs throw IllegalArgumentException. Inserts fill missing columns with
 * defaults and both timestamps, updates refresh modified_date, and every write then notifies the
 * content resolver so observers of the URI can reload. dbHelper, set in onCreate, is shared by
 * every operation.
 */
package com.dordevio.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

public class LetusreaddbProvider extends ContentProvider {

	/**
	 * Codes 101 to 104 match a whole table and 201 to 204 match the row whose numeric id follows,
	 * in the order bookmarks, downloads, bookmarksv2, chapters; the path bookmarksv2 maps to the
	 * table bookmarks_v2.
	 */
	private static final UriMatcher URI_MATCHER = new UriMatcher(
			UriMatcher.NO_MATCH);
	static {
		URI_MATCHER.addURI("com.dordevio.provider", "bookmarks", 101);
		URI_MATCHER.addURI("com.dordevio.provider", "bookmarks/#", 201);
		URI_MATCHER.addURI("com.dordevio.provider", "downloads", 102);
		URI_MATCHER.addURI("com.dordevio.provider", "downloads/#", 202);
		URI_MATCHER.addURI("com.dordevio.provider", "bookmarksv2", 103);
		URI_MATCHER.addURI("com.dordevio.provider", "bookmarksv2/#", 203);
		URI_MATCHER.addURI("com.dordevio.provider", "chapters", 104);
		URI_MATCHER.addURI("com.dordevio.provider", "chapters/#", 204);
	}

	/**
	 * query uses these default column lists when the caller passes a null or empty projection;
	 * each must match the columns DatabaseHelper creates.
	 */
	private static final String[] BOOKMARKS_PROJECTION = new String[] {
			"_id", "names", "path", "preview", "page", "code", "url",
			"created_date", "modified_date" };

	private static final String[] DOWNLOADS_PROJECTION = new String[] {
			"_id", "name", "percent", "url", "thumb", "storagepath", "ext",
			"created_date", "modified_date" };

	private static final String[] BOOKMARKS_V2_PROJECTION = new String[] {
			"_id", "names", "path", "preview", "page", "code", "url",
			"created_date", "modified_date" };

	private static final String[] CHAPTERS_PROJECTION = new String[] {
			"_id", "names", "path", "preview", "page", "code", "url",
			"created_date", "modified_date" };

	/**
	 * Set in onCreate and shared by every operation; each call asks it for a database rather than
	 * keeping one open.
	 */
	private DatabaseHelper dbHelper;

	/**
	 * Returns the number of rows removed; for a whole-table URI with a null selection,
	 * SQLiteDatabase.delete removes every row.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table;
		switch (URI_MATCHER.match(uri)) {
		case 101:
			table = "bookmarks";
			break;
		case 102:
			table = "downloads";
			break;
		case 103:
			table = "bookmarks_v2";
			break;
		case 104:
			table = "chapters";
			break;
		case 201:
			table = "bookmarks";
			// The '#' pattern only matches digits, so the second segment is a numeric id, e.g. "7"
			// from bookmarks/7.
			String rowId = uri.getPathSegments().get(1);
			// The id comes first: bookmarks/7 with selection "page>3" gives "_id=7 AND (page>3)",
			// and an empty selection gives just "_id=7".
			selection = "_id"
					+ "="
					+ rowId
					+ (!TextUtils.isEmpty(selection) ? " AND (" + selection
							+ ')' : "");
			break;
		case 202:
			table = "downloads";
			rowId = uri.getPathSegments().get(1);
			selection = "_id"
					+ "="
					+ rowId
					+ (!TextUtils.isEmpty(selection) ? " AND (" + selection
							+ ')' : "");
			break;
		case 203:
			table = "bookmarks_v2";
			rowId = uri.getPathSegments().get(1);
			selection = "_id"
					+ "="
					+ rowId
					+ (!TextUtils.isEmpty(selection) ? " AND (" + selection
							+ ')' : "");
			break;
		case 204:
			table = "chapters";
			rowId = uri.getPathSegments().get(1);
			selection = "_id"
					+ "="
					+ rowId
					+ (!TextUtils.isEmpty(selection) ? " AND (" + selection
							+ ')' : "");
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		count = db.delete(table, selection, selectionArgs);
		// Observers are notified with the URI as passed, even when count is zero.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	/**
	 * No MIME type is reported for any URI.
	 */
	@Override
	public String getType(Uri uri) {
		return null;
	}

	/**
	 * Fills every column the caller left out with a default, so SQLite chooses only the _id; the
	 * result is the new row's URI.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		ContentValues values;
		String table;
		String nullColumnHack;
		// System resources supply the framework's localized untitled string, which is the default
		// name for every table.
		Resources resources = Resources.getSystem();

		// A non-null map is filled in place, so the caller's ContentValues gains the default keys.
		if (initialValues != null) {
			values = initialValues;
		} else {
			values = new ContentValues();
		}
		// One timestamp in milliseconds serves both date columns, so a new row starts with
		// created_date equal to modified_date.
		Long now = Long.valueOf(System.currentTimeMillis());
		switch (URI_MATCHER.match(uri)) {
		case 101:
			table = "bookmarks";
			// The null-column hack names the column SQLite sets to NULL when values is empty;
			// after the defaults below, values always holds names, so it is not needed in this
			// case.
			nullColumnHack = "names";
			if (!values.containsKey("names")) {
				values.put("names",
						resources.getString(android.R.string.untitled));
			}
			if (!values.containsKey("path")) {
				values.put("path", "");
			}
			if (!values.containsKey("preview")) {
				values.put("preview", "");
			}
			if (!values.containsKey("page")) {
				values.put("page", "");
			}
			if (!values.containsKey("code")) {
				values.put("code", "");
			}
			if (!values.containsKey("url")) {
				values.put("url", "");
			}
			if (!values.containsKey("created_date")) {
				values.put("created_date", now);
			}
			if (!values.containsKey("modified_date")) {
				values.put("modified_date", now);
			}
			break;
		case 102:
			table = "downloads";
			nullColumnHack = "name";
			// downloads uses the column name rather than names, matching its own table layout.
			if (!values.containsKey("name")) {
				values.put("name",
						resources.getString(android.R.string.untitled));
			}
			if (!values.containsKey("percent")) {
				values.put("percent", "");
			}
			if (!values.containsKey("url")) {
				values.put("url", "");
			}
			if (!values.containsKey("thumb")) {
				values.put("thumb", "");
			}
			if (!values.containsKey("storagepath")) {
				values.put("storagepath", "");
			}
			if (!values.containsKey("ext")) {
				values.put("ext", "");
			}
			if (!values.containsKey("created_date")) {
				values.put("created_date", now);
			}
			if (!values.containsKey("modified_date")) {
				values.put("modified_date", now);
			}
			break;
		case 103:
			table = "bookmarks_v2";
			nullColumnHack = "names";
			if (!values.containsKey("names")) {
				values.put("names",
						resources.getString(android.R.string.untitled));
			}
			if (!values.containsKey("path")) {
				values.put("path", "");
			}
			if (!values.containsKey("preview")) {
				values.put("preview", "");
			}
			if (!values.containsKey("page")) {
				values.put("page", "");
			}
			if (!values.containsKey("code")) {
				values.put("code", "");
			}
			if (!values.containsKey("url")) {
				values.put("url", "");
			}
			if (!values.containsKey("created_date")) {
				values.put("created_date", now);
			}
			if (!values
					.containsKey("modified_date")) {
				values.put("modified_date", now);
			}
			break;
		case 104:
			table = "chapters";
			nullColumnHack = "names";
			if (!values.containsKey("names")) {
				values.put("names",
						resources.getString(android.R.string.untitled));
			}
			if (!values.containsKey("path")) {
				values.put("path", "");
			}
			if (!values.containsKey("preview")) {
				values.put("preview", "");
			}
			if (!values.containsKey("page")) {
				values.put("page", "");
			}
			if (!values.containsKey("code")) {
				values.put("code", "");
			}
			if (!values.containsKey("url")) {
				values.put("url", "");
			}
			if (!values.containsKey("created_date")) {
				values.put("created_date", now);
			}
			if (!values
					.containsKey("modified_date")) {
				values.put("modified_date", now);
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// SQLiteDatabase.insert returns the new rowid, or -1 when the insert fails.
		long rowId = db.insert(table, nullColumnHack, values);
		if (rowId > 0) {
			Uri ret = ContentUris.withAppendedId(uri, rowId);
			getContext().getContentResolver().notifyChange(ret, null);
			return ret;
		}
		// Reached when insert returned -1 or 0, so callers see an exception instead of a null URI.
		throw new SQLException("Failed to insert row into " + uri);
	}

	/**
	 * Only builds the helper; the database file is opened on the first getReadableDatabase or
	 * getWritableDatabase call. Returning true reports that the provider loaded.
	 */
	@Override
	public boolean onCreate() {
		dbHelper = new DatabaseHelper(getContext());
		return true;
	}

	/**
	 * Resolves the table, fills in a default projection and a newest-first order by modified_date,
	 * and for id URIs adds an _id filter before querying.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		String table;
		switch (URI_MATCHER.match(uri)) {
		case 101:
			table = "bookmarks";
			if (projection == null || projection.length == 0) {
				projection = BOOKMARKS_PROJECTION;
			}
			if (TextUtils.isEmpty(sortOrder)) {
				sortOrder = "modified_date DESC";
			}
			break;
		case 102:
			table = "downloads";
			if (projection == null || projection.length == 0) {
				projection = DOWNLOADS_PROJECTION;
			}
			if (TextUtils.isEmpty(sortOrder)) {
				sortOrder = "modified_date DESC";
			}
			break;
		case 103:
			table = "bookmarks_v2";
			if (projection == null || projection.length == 0) {
				projection = BOOKMARKS_V2_PROJECTION;
			}
			if (TextUtils.isEmpty(sortOrder)) {
				sortOrder = "modified_date DESC";
			}
			break;
		case 104:
			table = "chapters";
			if (projection == null || projection.length == 0) {
				projection = CHAPTERS_PROJECTION;
			}
			if (TextUtils.isEmpty(sortOrder)) {
				sortOrder = "modified_date DESC";
			}
			break;
		case 201:
			table = "bookmarks";
			if (projection == null || projection.length == 0) {
				projection = BOOKMARKS_PROJECTION;
			}
			if (TextUtils.isEmpty(sortOrder)) {
				sortOrder = "modified_date DESC";
			}
			// Unlike delete and update, query adds the id after the caller's selection; with no
			// selection the filter is just "_id = 7".
			if (TextUtils.isEmpty(selection)) {
				selection = "_id" + " = "
						+ uri.getPathSegments().get(1);
			} else {
				// The id goes after the caller's selection, e.g. "page>3" with bookmarks/7 gives
				// "(page>3) AND _id = 7".
				selection = "(" + selection + ") AND "
						+ "_id" + " = "
						+ uri.getPathSegments().get(1);
			}
			break;
		case 202:
			table = "downloads";
			if (projection == null || projection.length == 0) {
				projection = DOWNLOADS_PROJECTION;
			}
			if (TextUtils.isEmpty(sortOrder)) {
				sortOrder = "modified_date DESC";
			}
			if (TextUtils.isEmpty(selection)) {
				selection = "_id" + " = "
						+ uri.getPathSegments().get(1);
			} else {
				selection = "(" + selection + ") AND "
						+ "_id" + " = "
						+ uri.getPathSegments().get(1);
			}
			break;
		case 203:
			table = "bookmarks_v2";
			if (projection == null || projection.length == 0) {
				projection = BOOKMARKS_V2_PROJECTION;
			}
			if (TextUtils.isEmpty(sortOrder)) {
				sortOrder = "modified_date DESC";
			}
			if (TextUtils.isEmpty(selection)) {
				selection = "_id" + " = "
						+ uri.getPathSegments().get(1);
			} else {
				selection = "(" + selection + ") AND "
						+ "_id" + " = "
						+ uri.getPathSegments().get(1);
			}
			break;
		case 204:
			table = "chapters";
			if (projection == null || projection.length == 0) {
				projection = CHAPTERS_PROJECTION;
			}
			if (TextUtils.isEmpty(sortOrder)) {
				sortOrder = "modified_date DESC";
			}
			if (TextUtils.isEmpty(selection)) {
				selection = "_id" + " = "
						+ uri.getPathSegments().get(1);
			} else {
				selection = "(" + selection + ") AND "
						+ "_id" + " = "
						+ uri.getPathSegments().get(1);
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		// Read access is enough here; the caller owns the returned Cursor and must close it.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		return db.query(table, projection, selection, selectionArgs, null,
				null, sortOrder);
	}

	/**
	 * values must not be null, since containsKey is called on it, and it is changed in place;
	 * returns the number of rows changed.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		ContentValues finalValues = values;
		int count;

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table;

		Long now = Long.valueOf(System.currentTimeMillis());
		switch (URI_MATCHER.match(uri)) {
		case 101:
			table = "bookmarks";
			// A caller-supplied modified_date is kept; otherwise the row is stamped with the
			// current time, and created_date is never touched here.
			if (finalValues.containsKey("modified_date") == false) {
				finalValues.put("modified_date", now);
			}
			break;
		case 102:
			table = "downloads";
			if (finalValues.containsKey("modified_date") == false) {
				finalValues.put("modified_date", now);
			}
			break;
		case 103:
			table = "bookmarks_v2";
			if (finalValues
					.containsKey("modified_date") == false) {
				finalValues.put("modified_date", now);
			}
			break;
		case 104:
			table = "chapters";
			if (finalValues.containsKey("modified_date") == false) {
				finalValues.put("modified_date", now);
			}
			break;
		case 201:
			if (finalValues.containsKey("modified_date") == false) {
				finalValues.put("modified_date", now);
			}
			table = "bookmarks";
			// Same id-first selection as delete: bookmarks/7 with "page>3" becomes "_id=7 AND
			// (page>3)".
			String rowId = uri.getPathSegments().get(1);
			selection = "_id"
					+ "="
					+ rowId
					+ (!TextUtils.isEmpty(selection) ? " AND (" + selection
							+ ')' : "");
			break;
		case 202:
			if (finalValues.containsKey("modified_date") == false) {
				finalValues.put("modified_date", now);
			}
			table = "downloads";
			rowId = uri.getPathSegments().get(1);
			selection = "_id"
					+ "="
					+ rowId
					+ (!TextUtils.isEmpty(selection) ? " AND (" + selection
							+ ')' : "");
			break;
		case 203:
			if (finalValues
					.containsKey("modified_date") == false) {
				finalValues.put("modified_date", now);
			}
			table = "bookmarks_v2";
			rowId = uri.getPathSegments().get(1);
			selection = "_id"
					+ "="
					+ rowId
					+ (!TextUtils.isEmpty(selection) ? " AND (" + selection
							+ ')' : "");
			break;
		case 204:
			if (finalValues.containsKey("modified_date") == false) {
				finalValues.put("modified_date", now);
			}
			table = "chapters";
			rowId = uri.getPathSegments().get(1);
			selection = "_id"
					+ "="
					+ rowId
					+ (!TextUtils.isEmpty(selection) ? " AND (" + selection
							+ ')' : "");
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		// With a whole-table URI and a null selection, every row in the table is updated.
		count = db.update(table, finalValues, selection, selectionArgs);
		// As in delete, notification uses the passed URI whatever count is.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

}
