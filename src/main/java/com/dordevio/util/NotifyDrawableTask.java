/*
 * Delivers a downloaded Drawable to its callback on the thread of the Handler it is posted to. The
 * log call does nothing.
 */
package com.dordevio.util;

import android.graphics.drawable.Drawable;

class NotifyDrawableTask implements Runnable
	{
	    NotifyDrawableTask(LoadImageTask loadImageTask,String url, DrawableCallback downloadCallback, Drawable drawable)
	    {
	        super();
	        task = loadImageTask;
	    	this.url = url;
	        listener = downloadCallback;
	        this.drawable = drawable;
	    }

	    public void run()
	    {
	        CommonUtil.logDebug("FromUrl=========", url);
	        // A null callback is allowed; nothing is delivered in that case.
	        if(listener != null)
	        {	
	            listener.onDrawableLoaded(drawable);
	        }
	    }

		final LoadImageTask task;
	    private final String url;
	    private final DrawableCallback listener;
	    private final Drawable drawable;
	}
