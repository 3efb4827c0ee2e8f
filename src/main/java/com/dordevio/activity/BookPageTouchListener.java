/*
 * Turns pages in ReadBookActivity when the page view is touched outside auto-scroll mode. On
 * ACTION_DOWN it draws the current page onto the front canvas, moves the text layout one page back
 * or forward, draws that page onto the back canvas and gives both bitmaps to the page view, which
 * then animates the turn through doTouchEvent. While text-to-speech is speaking, any touch only
 * stops it. A down press in the screen centre is left unhandled, so no turn starts.
 */
package com.dordevio.activity;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.dordevio.R;

import java.io.IOException;

class BookPageTouchListener implements View.OnTouchListener {

    /**
     * Counts forward page turns only, starting at 0; every 20th one triggers System.gc().
     */
    int tapCount;

    final ReadBookActivity activity;

    BookPageTouchListener(ReadBookActivity activity) {
        this.activity = activity;
        tapCount = 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        // During auto-scroll every touch returns false without being passed on.
        if (!activity.autoScrolling) {
            if (activity.ttsSpeaking) {
                activity.stopTts();
            } else {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The centre test adds statusBarHeight to the view-relative Y before comparing
                    // it with the screenHeight quarters; e.g. with screenHeight 1280 and
                    // statusBarHeight 50, a touch at y 300 counts as 350, inside 320 to 960.
                    if (event.getX() > activity.screenWidth / 3.0F
                            && event.getX() < activity.screenWidth * 2 / 3.0F
                            && event.getY() + activity.statusBarHeight > activity.screenHeight / 4.0F
                            && event.getY() + activity.statusBarHeight < activity.screenHeight * 3 / 4.0F) {
                        return result;
                    }
                }
                if (v == activity.pageView) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Any running turn animation is stopped before a new turn is prepared.
                        activity.pageView.abortAnimation();
                        activity.pageView
                                .setTouchPoint(event.getX(), event.getY());

                        // The front canvas must get the current page before the layout moves,
                        // since after previousPage or nextPage the layout holds the neighbouring
                        // page.
                        activity.textLayout.drawPage(activity.frontCanvas,
                                activity.pageHeight, activity.pageWidth,
                                activity.chineseConversion,
                                activity.searchKeyword);
                        if (activity.pageView.isTurningBack()) {
                            try {
                                // An IOException is only printed; the code then checks the
                                // layout's position as if the move had happened.
                                activity.textLayout.previousPage(activity.chineseConversion,
                                        activity.searchKeyword);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // At the first page a toast is shown and false is returned, so no
                            // backward turn is animated.
                            if (activity.textLayout.isFirstPage()) {
                                 activity.showToast(R.string.page_first_page);
                                return result;
                            } else {
                                activity.textLayout.drawPage(
                                        activity.backCanvas,
                                        activity.pageHeight,
                                        activity.pageWidth,
                                        activity.chineseConversion,
                                        activity.searchKeyword);
                            }
                        } else {
                            try {
                                activity.textLayout.nextPage(
                                        activity.chineseConversion,
                                        activity.searchKeyword);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            tapCount++;
                            // request a garbage collection every 20 forward page turns
                            if (tapCount % 20 == 0)
                                System.gc();
                            // At the end of the book a dialog whose positive button runs
                            // ReadBookLoginClickListener is shown instead, and the turn is
                            // abandoned.
                            if (activity.textLayout.isAtEnd()) {
                                new AlertDialog.Builder(activity)
                                        .setTitle(R.string.weibo_dialog_title)
                                        .setMessage(R.string.weibo_msg_rec)
                                        .setPositiveButton(R.string.weibo_ok,
                                                new ReadBookLoginClickListener(this))
                                        .setNegativeButton(R.string.weibo_no,
                                                null).show();

                                return result;
                            } else {
                                activity.textLayout.drawPage(
                                        activity.backCanvas,
                                        activity.pageHeight,
                                        activity.pageWidth,
                                        activity.chineseConversion,
                                        activity.searchKeyword);
                            }
                        }
                        // Both bitmaps are handed over only after both canvases are drawn, so the
                        // view animates from the old page to the new one.
                        activity.pageView.setBitmaps(
                                activity.frontBitmap, activity.backBitmap);
                    }

                    // Move and up events skip the preparation above and go straight to the page
                    // view, whose result becomes the return value.
                    result = activity.pageView.doTouchEvent(event);
                }
            }
        }
        return result;
    }
}
