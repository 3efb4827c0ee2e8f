/*
 * Looks an image up in the shared memory cache, then in the file cache. Only on a miss in both
 * does it start a background load whose callback sets the view.
 */
package com.dordevio.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 图片加载: memory cache, then (cache) the file cache, then a download in the background. Callers
 * tag the view with the URL first; a late image only shows if the tag still matches.
 */
public class ImageLoader {
	final Context context;
	final AsyncImageLoader loader;

	public ImageLoader(Context context) {
		this.context = context;
		this.loader = new AsyncImageLoader(context);
	}

	public void loadImage(String url, boolean cache, ImageView view) {
		Drawable drawable = AsyncImageLoader.memoryCache.get(url);
		// With cache false the disk is never read, so previews come only from memory or the
		// network.
		if (drawable == null && cache) {
			drawable = loader.readFromDisk(url);
			if (drawable != null) {
				// Copy a disk hit into memory so the next request for this URL skips the disk
				// read.
				AsyncImageLoader.memoryCache.put(url, drawable);
			}
		}
		if (drawable != null) {
			view.setImageDrawable(drawable);
		} else {
			loader.load(url, cache, new SetImageCallback(view, url));
		}
	}

	/** Large pictures: not written to the file cache. */
	public void loadPreviewImage(String url, ImageView view) {
		loadImage(url, false, view);
	}
}
