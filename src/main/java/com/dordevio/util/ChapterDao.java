/*
 * Stores and reads chapter rows through the ContentResolver at Chapters.CONTENT_URI, copying the
 * Chapter fields names, path, page, preview, code and url to columns of the same names. Rows are
 * grouped by path, so queryByPath returns one book's chapters oldest first. The delete methods
 * remove rows by path, by preview, by path and page, or all at once. Each call is a separate
 * provider request with no transaction around it.
 */
package com.dordevio.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dordevio.provider.Chapter;
import com.dordevio.provider.Chapters;

import java.util.ArrayList;
import java.util.List;

public class ChapterDao {
	private ContentResolver resolver;
	public ChapterDao(Context ctx){
		resolver=ctx.getContentResolver();
	}
	public void deleteAll(){
		resolver.delete(Chapters.CONTENT_URI, null , null);
	}
	public void insert(Chapter b){
		ContentValues values=new ContentValues();
		values.put("names", b.names);
		values.put("path", b.path);
		values.put("page", b.page);
		values.put("preview", b.preview);
		values.put("code", b.code);
		values.put("url", b.url);
		// No existing row is removed first, so inserting the same chapter twice stores it twice.
		resolver.insert(Chapters.CONTENT_URI, values);
	}
	public void deleteByPath(String path){
		String where="path =? ";
		String whereArgs[]=new String[]{path};
		resolver.delete(Chapters.CONTENT_URI, where, whereArgs);
	}
	
	/**
	 * Keeps list order, unlike BookMarkDao.insertAll, which reverses it.
	 */
	public void insertAll(List<Chapter> listBooks) {
		// An empty list gives a zero-length array, so bulkInsert adds nothing.
		ContentValues[]values=new ContentValues[listBooks.size()];
		for (int i = 0,len=values.length; i < len; i++) {
			values[i]=new ContentValues();
			values[i].put("names", listBooks.get(i).names);
			values[i].put("path", listBooks.get(i).path);
			values[i].put("page", listBooks.get(i).page);
			values[i].put("preview", listBooks.get(i).preview);
			values[i].put("code", listBooks.get(i).code);
			values[i].put("url", listBooks.get(i).url);
		}
		resolver.bulkInsert(Chapters.CONTENT_URI, values);
	}
	
	// one chapter: the book's heading at that offset
	public void deleteOne(String path, int page){
		// page is passed as its decimal text; for example, 12 becomes "12".
		resolver.delete(Chapters.CONTENT_URI, "path=? and page=?", new String[]{path, String.valueOf(page)});
	}

	public void deleteByPreview(String preview){
		String where="preview =? ";
		String whereArgs[]=new String[]{preview};
		resolver.delete(Chapters.CONTENT_URI, where, whereArgs);
	}
	
	public List<Chapter> queryByPath(String path){
		Chapter b;
		ArrayList<Chapter> list=new ArrayList<Chapter>();
		//按创建时间升序排序
		Cursor c=resolver.query(Chapters.CONTENT_URI, null, "path =? ", new String[]{path}, "created_date ASC");
		try{
		while(c.moveToNext()){
			b=new Chapter();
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
			// The finally block closes the cursor even when reading a row throws.
			if(c!=null)c.close();
			c=null;
		}
		return list;
	}
	
	
}
