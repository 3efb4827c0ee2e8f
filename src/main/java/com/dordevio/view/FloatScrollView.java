/*
 * ScrollView that forwards scroll and size changes to one optional listener, after the ScrollView
 * itself has handled them.
 */
package com.dordevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll and size changes to a listener.
 */
public class FloatScrollView extends ScrollView {
	public interface OnScrollChangedListener {
		void onScrollChanged(View who, int l, int t, int oldl, int oldt);

		void onSizeChanged(View who, int w, int h, int oldw, int oldh);
	}

	/**
	 * There is a single listener: setting a new one replaces the old, and null stops the
	 * callbacks.
	 */
	private OnScrollChangedListener listener;

	public FloatScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollChangedListener(OnScrollChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// super runs first, so the listener sees the view already scrolled to l, t.
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener != null) listener.onScrollChanged(this, l, t, oldl, oldt);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Also called on the first layout, with oldw and oldh both 0.
		super.onSizeChanged(w, h, oldw, oldh);
		if (listener != null) listener.onSizeChanged(this, w, h, oldw, oldh);
	}
}
