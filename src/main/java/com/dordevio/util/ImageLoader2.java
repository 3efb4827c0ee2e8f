package com.dordevio.util;

/**
 * 图片缓存的释放
 */
public class ImageLoader2 {
	public static class AppCleaner {
		public static void release() {
		}
	}
}
