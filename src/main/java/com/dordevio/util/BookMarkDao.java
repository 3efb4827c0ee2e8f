/*
 * Reads and writes bookmarks through the ContentResolver at BookmarksV2.CONTENT_URI.
 * BookMarkRecord fields map one-to-one onto columns of the same names. Deletes can target every
 * row, one path, a path and page, or a preview text. Reads return one path's bookmarks, newest
 * first.
 */
package com.dordevio.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.dordevio.provider.BookMarkRecord;
import com.dordevio.provider.BookmarksV2;

import java.util.ArrayList;
import java.util.List;

public class BookMarkDao {
	private ContentResolver resolver;
	/**
	 * Keeps only the resolver, so the DAO does not hold on to the activity itself.
	 */
	public BookMarkDao(Activity ctx){
		resolver=ctx.getContentResolver();
	}
	public void deleteAll(){
		// Null selection and args delete every bookmark of every book.
		resolver.delete(BookmarksV2.CONTENT_URI, null , null);
	}
	/**
	 * Unlike HistoryDao.insert, nothing is deleted first, so several records may share a path.
	 */
	public void insert(BookMarkRecord b){
		// created_date, which queryByPath sorts on, is not among the values put here.
		ContentValues values=new ContentValues();
		values.put("names", b.names);
		values.put("path", b.path);
		values.put("page", b.page);
		values.put("preview", b.preview);
		values.put("code", b.code);
		values.put("url", b.url);
		resolver.insert(BookmarksV2.CONTENT_URI, values);
	}
	public void deleteByPath(String path){
		// Removes every bookmark of that book, whatever its page.
		String where="path =? ";
		String whereArgs[]=new String[]{path};
		resolver.delete(BookmarksV2.CONTENT_URI, where, whereArgs);
	}
	
	/**
	 * Writes the list back to front: for [A, B, C] the rows go in as C, B, A. An empty list skips
	 * the loop (l is -1) and sends an empty bulk insert.
	 */
	public void insertAll(List<BookMarkRecord> listBooks) {
		ContentValues[]values=new ContentValues[listBooks.size()];
		// len and l are fixed once before the loop, so the list must not change size while the
		// loop runs.
		for (int i = 0,len=values.length,l=len-1; i < len; i++) {
			values[i]=new ContentValues();
			//逆序插入
			values[i].put("names", listBooks.get(l-i).names);
			values[i].put("path", listBooks.get(l-i).path);
			values[i].put("page", listBooks.get(l-i).page);
			values[i].put("preview", listBooks.get(l-i).preview);
			values[i].put("code", listBooks.get(l-i).code);
			values[i].put("url", listBooks.get(l-i).url);
		}
		resolver.bulkInsert(BookmarksV2.CONTENT_URI, values);
	}
	
	// one bookmark: the book's mark at that page
	public void deleteOne(String path, int page){
		// page is compared as the string form of the int, so 12 becomes "12". A path with no
		// bookmark at that page deletes nothing.
		resolver.delete(BookmarksV2.CONTENT_URI, "path=? and page=?", new String[]{path, String.valueOf(page)});
	}

	/**
	 * Removes every record whose preview equals the argument, across all paths.
	 */
	public void deleteByPreview(String preview){
		String where="preview =? ";
		String whereArgs[]=new String[]{preview};
		resolver.delete(BookmarksV2.CONTENT_URI, where, whereArgs);
	}
	
	/**
	 * Returns only the records for this path, newest first.
	 */
	public List<BookMarkRecord> queryByPath(String path){
		BookMarkRecord b;
		ArrayList<BookMarkRecord> list=new ArrayList<BookMarkRecord>();
		//按创建时间降序排序
		Cursor c=resolver.query(BookmarksV2.CONTENT_URI, null, "path =? ", new String[]{path}, "created_date DESC");
		try{
		// Each row becomes a new record appended in cursor order, so the list keeps the
		// newest-first sort.
		while(c.moveToNext()){
			b=new BookMarkRecord();
			b.names=c.getString(c.getColumnIndex("names"));
			b.page=c.getInt(c.getColumnIndex("page"));
			b.path=c.getString(c.getColumnIndex("path"));
			b.url=c.getString(c.getColumnIndex("url"));
			b.code=c.getString(c.getColumnIndex("code"));
			b.preview=c.getString(c.getColumnIndex("preview"));
			list.add(b);
		}
		}
		finally{
			// finally closes the cursor even if reading a row throws. The null check covers a
			// query that returned no cursor.
			if(c!=null)c.close();
			c=null;
		}
		// When no bookmark has this path the result is an empty list, never null.
		return list;
	}
	
	
}
