/*
 * Custom view that paints a field of hue by lightness and reports the colour where a touch lifts.
 * colorAt maps a point to HSV; onDraw samples it on a grid and onTouchEvent on release.
 */
package com.dordevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A strip of hues from left to right, dark at the top and light at the bottom; a touch picks the
 * colour under the finger and hands it to the listener.
 */
public class ColorPickerView extends View {
	public interface OnColorChangedListener {
		void onColorChanged(int color, int x, float y);
	}

	private final OnColorChangedListener listener;
	private final Paint paint = new Paint();

	public ColorPickerView(Context context, OnColorChangedListener listener) {
		super(context);
		this.listener = listener;
	}

	int colorAt(float x, float y) {
		// x is clamped to 0..width-1, so hue stays below 360; on a view 360 px wide, x 90 gives
		// hue 90.
		float hue = 360f * Math.max(0, Math.min(x, getWidth() - 1)) / Math.max(1, getWidth());
		float level = Math.max(0, Math.min(y, getHeight())) / Math.max(1, getHeight());
		// At the top (level 0) saturation is 1 and value 0.2; at the bottom (level 1) saturation
		// is 0.2 and value 1.
		return Color.HSVToColor(new float[] { hue, 1f - level * 0.8f, 0.2f + level * 0.8f });
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Fills 4 by 4 px blocks with the colour at their top-left corner, so it draws 16 times
		// fewer rects than pixels.
		for (int x = 0; x < getWidth(); x += 4)
			for (int y = 0; y < getHeight(); y += 4) {
				paint.setColor(colorAt(x, y));
				canvas.drawRect(x, y, x + 4, y + 4, paint);
			}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Only the lift reports, so a drag ends on the colour under the finger; returning true
			// keeps the gesture's later events coming.
			listener.onColorChanged(colorAt(event.getX(), event.getY()), (int) event.getX(), event.getY());
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes whatever width the parent offers; the height is always 120 dp.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (120 * getResources().getDisplayMetrics().density));
	}
}
