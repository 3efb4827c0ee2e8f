/*
 * Keeps download records in the provider at Downloads.CONTENT_URI. addRecord deletes any row with
 * the same url before inserting, and getAllRecords maps each row back into a DownloadRecord,
 * newest created_date first.
 */
package com.dordevio.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.dordevio.provider.Downloads;
import com.dordevio.shelf.DownloadRecord;

import java.util.ArrayList;
import java.util.List;

public class DownloadDao {
	private ContentResolver resolver;
	public DownloadDao(Activity ctx){
		resolver=ctx.getContentResolver();
	}
	public void clearAll(){
		resolver.delete(Downloads.CONTENT_URI, null , null);
	}
	public void addRecord(DownloadRecord b){
		// Deleting first means re-adding a url replaces its old row instead of adding a second
		// one.
		deleteRecord(b.url);
		ContentValues values=new ContentValues();
		values.put("name", b.name);
		values.put("percent", b.percent);
		values.put("url", b.url);
		values.put("thumb", b.thumb);
		// The record's path field is stored in the column named storagepath.
		values.put("storagepath", b.path);
		values.put("ext", b.ext);
		resolver.insert(Downloads.CONTENT_URI, values);
	}
	public void deleteRecord(String url){
		String where="url=?";
		String whereArgs[]=new String[]{url};
		resolver.delete(Downloads.CONTENT_URI, where, whereArgs);
	}
	
	public List<DownloadRecord> getAllRecords(){
		DownloadRecord b;
		ArrayList<DownloadRecord> list=new ArrayList<DownloadRecord>();
		//按创建时间降序排序
		Cursor c=resolver.query(Downloads.CONTENT_URI, null,null,null, "created_date DESC");
		try{
		while(c.moveToNext()){
			b=new DownloadRecord();
			b.setName(c.getString(c.getColumnIndex("name")));
			// percent is read back through getString, whatever type was stored.
			b.setPercent(c.getString(c.getColumnIndex("percent")));
			b.setUrl(c.getString(c.getColumnIndex("url")));
			b.setThumb(c.getString(c.getColumnIndex("thumb")));
			b.setPath(c.getString(c.getColumnIndex("storagepath")));
			b.setExt(c.getString(c.getColumnIndex("ext")));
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
