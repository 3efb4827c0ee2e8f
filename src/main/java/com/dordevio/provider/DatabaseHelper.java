/*
 * Opens the letusreaddb.db SQLite file at schema version 6 and makes sure its four tables exist:
 * bookmarks, bookmarks_v2 and chapters share one column layout, while downloads has its own.
 * Tables are created with IF NOT EXISTS both on first creation and on every open, so a missing
 * table is rebuilt without touching existing rows. Upgrades from version 2 patch the bookmarks
 * table and rebuild the others; other upgrades rely on the same create step.
 */
package com.dordevio.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {

	DatabaseHelper(Context context) {
		// SQLiteOpenHelper compares version 6 with the stored version, and a lower stored value
		// triggers onUpgrade; the null factory means default cursors are used.
		super(context, "letusreaddb.db", null, 6);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + "bookmarks" + "("
				+ "_id" + " INTEGER PRIMARY KEY, "
				+ "names" + " TEXT, "
				+ "path" + " TEXT, "
				+ "preview" + " TEXT, "
				+ "page" + " INTEGER, "
				+ "code" + " TEXT, "
				+ "url" + " TEXT, "
				+ "created_date" + " INTEGER, "
				+ "modified_date" + " INTEGER "
				+ ");");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS " + "downloads" + "("
				+ "_id" + " INTEGER PRIMARY KEY, "
				+ "name" + " TEXT, "
				+ "percent" + " TEXT, "
				+ "url" + " TEXT, "
				+ "thumb" + " TEXT, "
				+ "storagepath" + " TEXT, "
				+ "ext" + " TEXT, "
				+ "created_date" + " INTEGER, "
				+ "modified_date" + " INTEGER "
				+ ");");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS " + "bookmarks_v2" + "("
				+ "_id" + " INTEGER PRIMARY KEY, "
				+ "names" + " TEXT, "
				+ "path" + " TEXT, "
				+ "preview" + " TEXT, "
				+ "page" + " INTEGER, "
				+ "code" + " TEXT, "
				+ "url" + " TEXT, "
				+ "created_date" + " INTEGER, "
				+ "modified_date" + " INTEGER "
				+ ");");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS " + "chapters" + "("
				+ "_id" + " INTEGER PRIMARY KEY, "
				+ "names" + " TEXT, "
				+ "path" + " TEXT, "
				+ "preview" + " TEXT, "
				+ "page" + " INTEGER, "
				+ "code" + " TEXT, "
				+ "url" + " TEXT, "
				+ "created_date" + " INTEGER, "
				+ "modified_date" + " INTEGER "
				+ ");");
	}
	
	/**
	 * Runs on each open, after onCreate or onUpgrade, so a table that was dropped or never made is
	 * recreated; these statements repeat onCreate and must be kept in step with it.
	 */
	@Override
	public void onOpen(SQLiteDatabase db) {
		// Make sure every table exists
		db.execSQL("CREATE TABLE IF NOT EXISTS " + "bookmarks" + "(" 
				+ "_id" + " INTEGER PRIMARY KEY, "
				+ "names" + " TEXT, "
				+ "path" + " TEXT, "
				+ "preview" + " TEXT, "
				+ "page" + " INTEGER, "
				+ "code" + " TEXT, "
				+ "url" + " TEXT, "
				+ "created_date" + " INTEGER, "
				+ "modified_date" + " INTEGER "
				+ ");");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS " + "downloads" + "("
				+ "_id" + " INTEGER PRIMARY KEY, "
				+ "name" + " TEXT, "
				+ "percent" + " TEXT, "
				+ "url" + " TEXT, "
				+ "thumb" + " TEXT, "
				+ "storagepath" + " TEXT, "
				+ "ext" + " TEXT, "
				+ "created_date" + " INTEGER, "
				+ "modified_date" + " INTEGER "
				+ ");");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS " + "bookmarks_v2" + "("
				+ "_id" + " INTEGER PRIMARY KEY, "
				+ "names" + " TEXT, "
				+ "path" + " TEXT, "
				+ "preview" + " TEXT, "
				+ "page" + " INTEGER, "
				+ "code" + " TEXT, "
				+ "url" + " TEXT, "
				+ "created_date" + " INTEGER, "
				+ "modified_date" + " INTEGER "
				+ ");");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS " + "chapters" + "("
				+ "_id" + " INTEGER PRIMARY KEY, "
				+ "names" + " TEXT, "
				+ "path" + " TEXT, "
				+ "preview" + " TEXT, "
				+ "page" + " INTEGER, "
				+ "code" + " TEXT, "
				+ "url" + " TEXT, "
				+ "created_date" + " INTEGER, "
				+ "modified_date" + " INTEGER "
				+ ");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only a stored version of exactly 2 takes this branch: bookmarks keeps its rows and gains
		// the code and url columns, while the other three tables are dropped with their data.
		if (oldVersion == 2) {
			db.execSQL(" ALTER TABLE " + "bookmarks" + " ADD COLUMN "+ "code" + " TEXT null");
			db.execSQL(" ALTER TABLE " + "bookmarks" + " ADD COLUMN "+ "url" + " TEXT null");
			db.execSQL("DROP TABLE IF EXISTS " + "downloads");
			db.execSQL("DROP TABLE IF EXISTS " + "bookmarks_v2");
			db.execSQL("DROP TABLE IF EXISTS " + "chapters");
		}
		// Recreates whatever the branch above dropped; for any other old version nothing is
		// dropped, so existing tables keep their old columns.
		onCreate(db);
	}

}
