/*
 * Overshoot easing curve used by SlideLayout's scroller, where tension controls how far the motion
 * runs past its end before settling.
 */
package com.dordevio.util;

import android.view.animation.Interpolator;

class SlideOvershootInterpolator implements Interpolator {
	private float tension;
	
	public SlideOvershootInterpolator(){
		tension = 1.3f;
	}
	
	public void disableTension(){
		tension = 0.0f;
	}
	
	public void setTension(int time){
		tension = time > 0 ? 1.3f / time : 1.3f;
	}
	
	/**
	 * With u = t-1 and s = tension, the result is (s+1)u³ + s·u² + 1, so f(0)=0 and f(1)=1. With
	 * s=0 this reduces to the plain ease-out 1+u³.
	 */
	public float getInterpolation(float t){
		t = t - 1.0f;
        return (t * (tension + 1.0F) + tension) * (t * t) + 1.0F;
	}
}
