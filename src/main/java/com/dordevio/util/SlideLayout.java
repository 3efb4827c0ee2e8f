/*
 * Two-pane horizontal ViewGroup. Child 0 fills the layout, and child 1 sits to its right at its
 * own measured width. Page 1 scrolls the content left by child 1's width to reveal it. A Scroller
 * with SlideOvershootInterpolator drives the movement, and computeScroll applies each step.
 * Touches go through a GestureDetector in both dispatchTouchEvent and onInterceptTouchEvent. The
 * code reads children 0 and 1 directly, so both must exist, and it accepts only EXACTLY measure
 * specs.
 */
package com.dordevio.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

public class SlideLayout extends ViewGroup {
    private Scroller scroller;
    private SlideOvershootInterpolator interpolator;
    private boolean initialScrollPending = true;
    private GestureDetector gestureDetector = null;
    /**
     * Package-private so SlideGestureListener can read it. Only snapToPage sets it, to 0 or 1.
     */
    int currentPage;
    private int scrollState = 0;
    
    
	public SlideLayout(Context context, AttributeSet attrs) {
		
		this(context, attrs, 0);
		
		initLayout();
		
		
	}

	public SlideLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setHapticFeedbackEnabled(false);
		initLayout();
	}

	private void initLayout() {
		Context context = getContext();
		interpolator = new SlideOvershootInterpolator();
		scroller = new Scroller(context, interpolator);
		gestureDetector = new GestureDetector(getContext(), new SlideGestureListener(this));
	}
	
	/**
	 * Cancels any scroll in progress, then chooses overshoot (setTension(1), which gives 1.3) or a
	 * plain ease-out (tension 0). The scroll always starts from 0 or from child 1's width, not
	 * from the current offset, and lasts 300 ms. Any direction other than 0 or 1 changes only the
	 * tension.
	 */
	public void snapToPage(int direction, boolean isAnimation) {
		if(!scroller.isFinished())
            scroller.abortAnimation();
		if(isAnimation)
            interpolator.setTension(1);
        else
            interpolator.disableTension();
		
		if(direction == 1){
			View view = getFocusedChild();
            if(view != null)
            {
                view.clearFocus();
            }
            currentPage = 1;
            scroller.startScroll(0, 0, getChildAt(1).getWidth(), 0, 300);
		}else if(direction == 0){
			View view = getFocusedChild();
            if(view != null)
            {
                view.clearFocus();
            }
            currentPage = 0;
            scroller.startScroll(getChildAt(1).getWidth(), 0, -getChildAt(1).getWidth(), 0, 300);
		}
		invalidate();
	}
	
	@Override
	public void computeScroll() {
		// Each frame advances the Scroller and posts another invalidate. This keeps computeScroll
		// running until the scroll finishes.
		if(scroller.computeScrollOffset())
        {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        } else
        if(scrollState == 1)
            postInvalidate();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Swallows ACTION_UP only when the detector handled the gesture, so children do not also
		// receive the release that changed the page.
		if(gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP)
            return true;
        else
            return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean onTouched = gestureDetector.onTouchEvent(event);

		// On page 1, a press on the exposed left strip snaps back at once without animation. The
		// method then returns true, so the touch is intercepted from the children.
		if(currentPage == 1 && 
				event.getX() + getChildAt(1).getWidth() < getWidth() &&
				event.getAction() == MotionEvent.ACTION_DOWN){
				snapToPage(0, false);
		}else if(onTouched && event.getAction() == MotionEvent.ACTION_UP) {
			return true;
		}
		else{
			return super.onInterceptTouchEvent(event);
		}
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Lays children left to right from x 0, each at its measured size and top-aligned. GONE
		// children take no space.
		int childLeft = 0;
		final int childCount = getChildCount();
		int childWidth;
		int childHeight;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                
                childWidth = child.getMeasuredWidth();
                childHeight = child.getMeasuredHeight();

                child.layout(childLeft, 0, childLeft+childWidth, childHeight);
                childLeft += childWidth;
            }
        }
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("Workspace can only be used in EXACTLY mode.");
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("Workspace can only be used in EXACTLY mode.");
        }

        getChildAt(0).measure(widthMeasureSpec, heightMeasureSpec);
        // A spec of 0 is UNSPECIFIED mode with size 0, so child 1 picks its own width.
        getChildAt(1).measure(0, heightMeasureSpec);
        
        // Resets the scroll to 0 once, on the first measure.
        if (initialScrollPending) {
            setHorizontalScrollBarEnabled(false);
            scrollTo(0, 0);
            setHorizontalScrollBarEnabled(true);
            initialScrollPending = false;
        }
	}

}
