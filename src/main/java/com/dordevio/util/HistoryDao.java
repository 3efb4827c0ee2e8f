/*
 * Reads and writes reading-history rows in the provider at Bookmarks.CONTENT_URI. BookEntry.title
 * maps to the names column, and path, page, preview, code and url map to columns of the same
 * names. path acts as the key: insert deletes rows for that path before adding one, update finds
 * rows by the old path, and deleteByPath removes them. Each method returns the resolver's result,
 * either a row count or the new row's Uri.
 */
package com.dordevio.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.dordevio.provider.BookEntry;
import com.dordevio.provider.Bookmarks;

import java.util.ArrayList;
import java.util.List;

public class HistoryDao {
	private ContentResolver resolver;
	public HistoryDao(Activity ctx){
		resolver=ctx.getContentResolver();
	}
	public int deleteAll(){
		return resolver.delete(Bookmarks.CONTENT_URI, null , null);
	}
	
	
	/**
	 * Can move a row to a new path: with oldpath /a.txt and b.path /b.txt, the row for /a.txt is
	 * rewritten with /b.txt. Returns the number of rows changed, or 0 when none match.
	 */
	public int update(BookEntry b,String oldpath){
		ContentValues values=new ContentValues();
		values.put("names", b.title);
		values.put("path", b.path);
		values.put("page", b.page);
		values.put("preview", b.preview);
		values.put("code", b.code);
		values.put("url", b.url);
		String where="path=?";
		String whereArgs[]=new String[]{oldpath};
		return resolver.update(Bookmarks.CONTENT_URI, values, where, whereArgs);
	}
	public int deleteByPath(String path){
		String where="path=?";
		String whereArgs[]=new String[]{path};
		return resolver.delete(Bookmarks.CONTENT_URI, where, whereArgs);
	}
	public int insertAll(List<BookEntry> listBooks) {
		// Unlike insert, nothing is deleted first, so a path already present gets a second row.
		ContentValues[]values=new ContentValues[listBooks.size()];
		for (int i = 0,len=values.length; i < len; i++) {
			values[i]=new ContentValues();
			values[i].put("names", listBooks.get(i).title);
			values[i].put("path", listBooks.get(i).path);
			values[i].put("page", listBooks.get(i).page);
			values[i].put("preview", listBooks.get(i).preview);
			values[i].put("code", listBooks.get(i).code);
			values[i].put("url", listBooks.get(i).url);
		}
		return resolver.bulkInsert(Bookmarks.CONTENT_URI, values);
	}

	public Uri insert(BookEntry b){
		//插入前做检查 先删除旧记录
		deleteByPath(b.path);
		ContentValues values=new ContentValues();
		values.put("names", b.title);
		values.put("path", b.path);
		values.put("page", b.page);
		values.put("preview", b.preview);
		values.put("code", b.code);
		values.put("url", b.url);
		return resolver.insert(Bookmarks.CONTENT_URI, values);
	}
	public List<BookEntry> queryAll(){
		BookEntry b;
		ArrayList<BookEntry> list=new ArrayList<BookEntry>();
		//按创建时间降序排序
		Cursor c=resolver.query(Bookmarks.CONTENT_URI, null, null, null, "created_date DESC");
		try{
		while(c.moveToNext()){
			b=new BookEntry();
			b.title=c.getString(c.getColumnIndex("names"));
			b.page=c.getInt(c.getColumnIndex("page"));
			b.path=c.getString(c.getColumnIndex("path"));
			b.url=c.getString(c.getColumnIndex("url"));
			b.code=c.getString(c.getColumnIndex("code"));
			b.preview=c.getString(c.getColumnIndex("preview"));
			list.add(b);
		}
		}
		finally{
			if(c!=null)c.close();
			c=null;
		}
		return list;
	}
}
