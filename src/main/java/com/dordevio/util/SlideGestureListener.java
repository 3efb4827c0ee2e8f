/*
 * Gesture callbacks for SlideLayout. A mostly horizontal fling switches between pages 0 and 1, and
 * on page 1 a tap on the strip left of the second child returns to page 0. It reads
 * layout.currentPage and drives changes through snapToPage.
 */
package com.dordevio.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SlideGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SlideLayout layout;
	
	SlideGestureListener(SlideLayout slideLayout){
		super();
		layout = slideLayout;
	}	
	
	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		float diffY = e2.getY() - e1.getY();
        float diffX = e2.getX() - e1.getX();
        // A page change needs vertical drift under 100 px and either speed past 100 or travel past
        // 150 px. Example: on page 0, a 200 px leftward drag with 40 px drift snaps to page 1.
        if((velocityX < -100F || diffX < -150F) && Math.abs(diffY) < 100F && layout.currentPage == 0)
        {
            layout.snapToPage(1, true);
            return true;
        }
        if((velocityX > 100F || diffX > 150F) && Math.abs(diffY) < 100F && layout.currentPage == 1)
        {
            layout.snapToPage(0, true);
            return true;
        } else
        {
            return false;
        }
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent ev) {
		// Example: layout width 480 and child 1 width 320 mean that only taps with x below 160 go
		// back.
		if(layout.currentPage == 1 && ev.getX() + layout.getChildAt(1).getWidth() < layout.getWidth()){
			layout.snapToPage(0, true);
			return true;
		}else{
			return false;
		}
	}

}
