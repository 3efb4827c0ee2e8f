/*
 * Small UI and file helpers: a readable size formatter, logging hooks with empty bodies, a PNG
 * writer for bitmaps, EditText text checks and an external-storage check. Only formatSize and the
 * log methods are static; the rest need an instance built with an Activity.
 */
package com.dordevio.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CommonUtil {
	private Activity activity;
	public CommonUtil(Activity activity){
		this.activity = activity;
	}
	
	//得到格式化后的文件大小
	public static String formatSize(long size)
	{
	    // Units step by 1024, so 1536 gives "1.50 KB" and 1023 gives "1023 B". String.format uses
	    // the default locale, so the decimal mark may be a comma.
	    long KB = 1024;
	    long MB = 1024*1024;
	    long GB = 1024*1024*1024;
	    String format;
	    if(size<KB){
	    	format = String.format("%d B", (int)size);
	    }else if(size<MB){
	    	format = String.format("%.2f KB", (float)size/KB);
	    }else if(size<GB){
	    	format = String.format("%.2f MB", (float)size/MB);
	    }else{
	    	format = String.format("%.2f GB", (float)size/GB);
	    }
	    return format;
	}
	
	/**
	 * All four log methods have empty bodies, so calling them has no effect.
	 */
	public static void logVerbose(String tag,String content){
	}
	public static void logInfo(String tag,String content){
	}
	public static void logWarn(String tag,String content){
	}
	public static void logDebug(String tag,String content){
	}
	/**
	 * Writes bm as PNG to path and creates the file if needed. If the stream cannot be opened,
	 * nothing is written and no error reaches the caller. PNG ignores the quality value.
	 */
	public void saveBitmap(Bitmap bm,String path) {
        File f = new File(path);
        FileOutputStream out = null;
	   try {
	      f.createNewFile();
	      out = new FileOutputStream(f);
	   } catch (Exception e) {
	    e.printStackTrace();
	   }
        if (out == null) {
        	return;
        }
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        try {
        	out.flush();
          	out.close();
		} catch (IOException e) {
		
			e.printStackTrace();
		}
}
	public boolean isTextEmpty(EditText tv){
		// Returns true for "" and for text made only of whitespace.
		return tv.getText().toString().trim().equals("")&&tv.getText().toString().trim().length()==0;
	}
	public boolean isExternalStorageMounted(){
		// A read-only mount reports a different state and so counts as not mounted.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	public String getTrimmedText(EditText tv){
		return tv.getText().toString().trim();
	}
	
}
