/*
 * An LruMemoryCache of Drawables keyed by String. The size limit goes straight to the superclass,
 * and onEntryRemoved is empty, so removals trigger nothing extra.
 */
package com.dordevio.util;

import android.graphics.drawable.Drawable;

	    class DrawableMemoryCache extends LruMemoryCache<String, Drawable>
	    {
	        DrawableMemoryCache(int maxSizedInBytes) {
	            super(maxSizedInBytes);
	        }

			@Override
			protected void onEntryRemoved(boolean evicted, String key,
					Drawable oldValue, Drawable newValue) {
			}
	   }
