/*
 * Opens the SQLite file of download jobs at version 1 and creates its single table the first time
 * the file is made.
 */
package com.caldanex.open.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database of the download jobs: table download(url, path, contentLength, downloadSize, status).
 */
public class DBHelper extends SQLiteOpenHelper {

	public DBHelper(Context context) {
		super(context, "caldanex_download.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// url is the primary key, so each url can have only one row, and inserting a second row
		// for the same url fails the constraint.
		db.execSQL("CREATE TABLE download (url TEXT PRIMARY KEY, path TEXT, contentLength INTEGER,"
				+ " downloadSize INTEGER, status TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
