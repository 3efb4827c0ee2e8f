/*
 * Adjusts and ends automatic scrolling in ReadBookActivity from gestures, and opens the reading
 * menu on a centre tap when not auto-scrolling. onFling changes the shared
 * activity.autoScrollSpeed in steps of 5 and stores it under "auto_speed". onSingleTapUp stops the
 * scroll by clearing activity.autoScrolling and removing activity.scrollRunnable from the
 * activity's handler. All state lives on the activity, so this listener reads and writes the same
 * fields as the activity's own scrolling code.
 */
package com.dordevio.activity;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;

import com.dordevio.R;
import com.umeng.analytics.MobclickAgent;

class AutoSpeedGestureListener implements GestureDetector.OnGestureListener {
    
    final ReadBookActivity activity;
    
    AutoSpeedGestureListener(ReadBookActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
            float velocityX, float velocityY) {

        // Starts true, so a fling while not auto-scrolling is still reported as handled; only an
        // auto-scroll fling that is neither clearly up nor clearly down returns false.
        boolean result = true;
        if (activity.autoScrolling) {
            float disY = e2.getY() - e1.getY();
            float disX = e2.getX() - e1.getX();

            // An upward gesture counts when it is fast (velocityY below -100) or long (more than
            // 150 pixels up) and stays within 100 pixels sideways; e.g. a drag from y=800 to y=600
            // gives disY -200 and raises the value by 5.
            if ((velocityY < -100 || disY < -150)
                    && Math.abs(disX) < 100) {
                // Increments stop once the value equals 60, where only the limit message is shown.
                if (activity.autoScrollSpeed != 60){
                    activity.autoScrollSpeed += 5;
                    activity.preferences.edit()
                            .putInt("auto_speed", activity.autoScrollSpeed)
                            .commit();

                    // The shown number is 65 minus the stored value, so raising 20 to 25 displays
                    // 40.
                    activity.showToast(activity.getString(R.string.scroll_text_speed)
                            + (65 - activity.autoScrollSpeed));
                }
                else
                    activity.showToast(activity.getString(R.string.scroll_text_lowestspeed));
            } 
            
            else if ((velocityY > 100 || disY > 150)
                    && Math.abs(disX) < 100) {
                // The mirror case lowers the value by 5 down to 0; at 0 only the other limit
                // message is shown.
                if (activity.autoScrollSpeed != 0){
                    activity.autoScrollSpeed -= 5;
                    activity.preferences.edit()
                            .putInt("auto_speed", activity.autoScrollSpeed)
                            .commit();

                    activity.showToast(activity.getString(R.string.scroll_text_speed)
                            + (65 - activity.autoScrollSpeed));
                }
                else
                    activity.showToast(activity.getString(R.string.scroll_text_fastestspeed));
            }
            else
                result = false;
        }
        return result;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
            float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {

        if (!activity.autoScrolling) {
            // The menu opens only for taps in the middle third of the width and the middle half of
            // the height; with a screen width of 720 that is x between 240 and 480.
            if (event.getX() > activity.screenWidth / 3.0F
                    && event.getX() < activity.screenWidth * 2 / 3.0F
                    && event.getY() > activity.screenHeight / 4.0F && event
                    .getY() < activity.screenHeight * 3 / 4.0F) {
                // animation style of the menu popup
                activity.menuPopup.setAnimationStyle(R.style.mymenu_anim_style);
                activity.menuPopup.showAtLocation(activity.pageView,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        } else {
            MobclickAgent.onEventEnd(activity, "autoScroll",
                    activity.bookName);

            // Clearing the flag and removing the pending scrollRunnable together stop further
            // scroll ticks from the handler.
            activity.autoScrolling = false;
            activity.handler
                    .removeCallbacks(activity.scrollRunnable);

            activity.pageView.setAutoScrolling(false);
            // dragMode 2 resets the page view's touch point and dragMode 1 redraws the current
            // page onto the front canvas; other modes skip this step.
            if (activity.dragMode == 2)
                activity.pageView.setTouchPoint(0.0F, 0.0F);
            else if (activity.dragMode == 1)
                activity.textLayout.drawPage(activity.frontCanvas,
                        activity.pageHeight, activity.pageWidth,
                        activity.chineseConversion,
                        activity.searchKeyword);
            activity.pageView.setTouchEnabled(true);
            activity.pageView.invalidate();
            activity.showToast(activity
                    .getString(R.string.scroll_text_stop));
        }

        // Taps are never reported as consumed, whichever branch ran.
        return false;
    }
}
