package com.dordevio.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载
 */
public class ImageLoader {
	final Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void loadImage(String url, boolean cache, ImageView view) {
	}

	public void loadPreviewImage(String url, ImageView view) {
	}
}
