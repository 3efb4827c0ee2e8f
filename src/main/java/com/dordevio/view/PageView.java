/*
 * Draws two page bitmaps and animates a turn from touches that the host passes to doTouchEvent.
 * setBitmaps resets to the front page, a drag slides the front over the back, and the lift settles
 * on the back. Auto-scroll instead stacks the front above the back and shifts both up.
 */
package com.dordevio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the reader's pages: the front bitmap is the page being left, the back bitmap the page
 * turned to. A touch turn always ends on the back page (the engine has already moved), sliding
 * the front away with the finger in drag modes 0 and 1, at once in mode 2. While auto-scrolling
 * the two pages scroll up by the scroll offset.
 */
public class PageView extends View {
	/**
	 * Public and read only on ACTION_DOWN, so a change takes effect from the next touch.
	 */
	public int dragMode = 1;
	private Bitmap front, back;
	private Bitmap shown;
	private float touchX, downX;
	private int scrollOffset;
	private boolean autoScrolling, speaking, touchEnabled = true, dragging;
	private final Paint speakPaint = new Paint();

	public PageView(Context context) {
		super(context);
		speakPaint.setColor(Color.RED);
	}

	public void setBitmaps(Bitmap front, Bitmap back) {
		this.front = front;
		this.back = back;
		// The front stays shown until a touch lifts or touch is enabled again.
		shown = front;
		invalidate();
	}

	public void setScrollOffset(int offset) {
		scrollOffset = offset;
	}

	public void setAutoScrolling(boolean value) {
		autoScrolling = value;
		// Touch is off during auto-scroll, and the offset restarts at the top of the front page in
		// both cases.
		touchEnabled = !value;
		scrollOffset = 0;
	}

	public void setTouchPoint(float x, float y) {
		touchX = x;
		// ACTION_DOWN sets neither downX nor touchX, so the host must call this before a drag;
		// downX is also the drag origin and decides the turn direction.
		downX = x;
	}

	public void setTouchEnabled(boolean value) {
		touchEnabled = value;
		// back to the page the last turn or scroll ended on
		if (value && !autoScrolling)
			shown = back;
	}

	public void setSpeaking(boolean value) {
		speaking = value;
		invalidate();
	}

	public void abortAnimation() {
		dragging = false;
	}

	public boolean isTurningBack() {
		// A touch on the left half means turning back: on a 1080 px view, downX 400 turns back and
		// 700 turns forward.
		return downX < getWidth() / 2f;
	}

	public boolean doTouchEvent(MotionEvent event) {
		// Returns false while disabled, so the caller can handle the event elsewhere.
		if (!touchEnabled)
			return false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Mode 2 never drags, so the lift swaps straight to the back page without a slide.
			dragging = dragMode != 2;
			break;
		case MotionEvent.ACTION_MOVE:
			touchX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			// The back page is shown after any lift or cancel, even with no move.
			shown = back;
			break;
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (front == null)
			return;
		if (autoScrolling) {
			// The front is drawn scrollOffset px higher and the back right below it; an offset of
			// 300 with a 1920 px front puts the back at y 1620.
			canvas.drawBitmap(front, 0, -scrollOffset, null);
			canvas.drawBitmap(back, 0, front.getHeight() - scrollOffset, null);
		} else if (dragging) {
			// the page turned to lies under the front page, which follows the finger
			canvas.drawBitmap(back, 0, 0, null);
			float dx = touchX - downX;
			// The front may only move toward its turn side: turning forward, a finger 200 px right
			// of downX gives 0, and 200 px left gives -200.
			canvas.drawBitmap(front, isTurningBack() ? Math.max(dx, 0) : Math.min(dx, 0), 0, null);
		} else {
			canvas.drawBitmap(shown, 0, 0, null);
		}
		if (speaking)
			canvas.drawCircle(getWidth() - 12, 12, 6, speakPaint);
	}
}
