/*
 * Callback that ImageLoader hands to the background loader, holding the target view and the URL it
 * was requested for.
 */
package com.dordevio.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Shows a loaded image if the view (maybe recycled) still asks for that URL in its tag.
 */
class SetImageCallback implements DrawableCallback {
	final ImageView view;
	final String url;

	SetImageCallback(ImageView view, String url) {
		this.view = view;
		this.url = url;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable) {
		// equals is false for a null or different tag, so the image is silently dropped.
		if (url.equals(view.getTag())) {
			view.setImageDrawable(drawable);
		}
	}
}
