/*
 * Gives app code one static call that empties the image loader's shared memory cache.
 */
package com.dordevio.util;

/**
 * 图片缓存的释放
 */
public class ImageCache {
	public static class AppCleaner {
		/** Drops the images held in memory (the file cache stays). */
		public static void release() {
			AsyncImageLoader.memoryCache.evictAll();
		}
	}
}
