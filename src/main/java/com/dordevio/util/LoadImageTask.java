/*
 * Background job that downloads one image through AsyncImageLoader and hands it to a callback.
 * After a non-null download it posts a NotifyDrawableTask to the loader's handler. Then, only when
 * cacheToDisk is set, it adds the drawable to the shared memory cache if absent and saves it to
 * disk while external storage is mounted. The disk name comes from buildFileName over the buffer
 * given to downloadDrawable, with a .jpg suffix. Exceptions are rethrown wrapped in
 * RuntimeException.
 */
package com.dordevio.util;

import android.graphics.drawable.Drawable;
import android.os.Environment;

class LoadImageTask implements Runnable
	{

	    LoadImageTask(AsyncImageLoader downloader, String url, boolean cacheToDisk, DrawableCallback downloadCallback)
	    {
	        super();
	        loader = downloader;
	        this.url = url;
	        this.cacheToDisk = cacheToDisk;
	        callback = downloadCallback;
	    }

	    public void run()
	    {
	        try{
	            Drawable drawable= null;
	            boolean isNew = false;
	            byte[] contentMD5 = new byte[11];
	            String md5Str = null;
	            drawable = loader.downloadDrawable(url, contentMD5);
	            md5Str = AsyncImageLoader.buildFileName(contentMD5, ".jpg");
	            isNew = true;
	            // A null drawable ends the task with no callback and no caching.
	            if(drawable != null)
	            { 
	            	loader.handler.post(
	            			new NotifyDrawableTask(this,url, callback, drawable)
	            	);
	            	
	            	if(cacheToDisk){
	            		if(AsyncImageLoader.memoryCache.get(url) == null){
	            			AsyncImageLoader.memoryCache.put(url, drawable);
	            		}
	            		if(isNew && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
	            			loader.saveToDisk(drawable, md5Str, url);
	            		}
	            	}
	            	
		            }
	        }catch(Exception e){
	        throw new RuntimeException(e);
	        }
	    }

	    final AsyncImageLoader loader;
	    private final String url;
	    private final boolean cacheToDisk;
	    private final DrawableCallback callback;
	    
	}
