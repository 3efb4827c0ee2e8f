/*
 * Follows text-to-speech status broadcasts for ReadBookActivity and keeps reading aloud page by
 * page. For the action "com.dordevio.activity.caller" the "type" extra decides what happens. Stop
 * types clear the speaking flag on the activity and the page view and end the "autoRead" analytics
 * event, the begin type sets both flags, and the finish type advances one page. After each page
 * finishes, the next one is drawn and shown and startTts runs again, until the layout reports its
 * end and stopTts is called.
 */
package com.dordevio.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordevio.util.CommonUtil;
import com.snda.tts.service.SndaTts;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

class TtsBroadcastReceiver extends BroadcastReceiver {
    
    final ReadBookActivity activity;
    
    TtsBroadcastReceiver(ReadBookActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.dordevio.activity.caller")) {
            String type = intent.getExtras().getString("type");
            if (type.equals(SndaTts.STATUS_STOPPED_MANUALLY)) {
                activity.ttsSpeaking = false;
                activity.pageView.setSpeaking(false);
                MobclickAgent.onEventEnd(activity, "autoRead",
                        activity.bookName);
            } else if (type.equals(SndaTts.STATUS_STOPPED_BY_PHONE)) {
                activity.ttsSpeaking = false;
                activity.pageView.setSpeaking(false);
                MobclickAgent.onEventEnd(activity, "autoRead",
                        activity.bookName);
            } else if (type.equals(SndaTts.STATUS_SPEAK_BEGIN)) {
                activity.ttsSpeaking = true;
                activity.pageView.setSpeaking(true);
            } else if (type.equals(SndaTts.STATUS_SPEAK_FINISH)) {

                // After nextPage the front canvas is drawn with the new page and given to the page
                // view, so the screen shows the text that startTts will speak.
                CommonUtil.logInfo("STATUS_SPEAK_FINISH", "true");
                try {
                    activity.textLayout.nextPage(activity.chineseConversion,
                            activity.searchKeyword);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // At the end of the book stopTts ends the loop instead of speaking again.
                if (activity.textLayout.isAtEnd()) {
                    activity.stopTts();
                } else {
                    activity.textLayout.drawPage(
                            activity.frontCanvas,
                            activity.pageHeight,
                            activity.pageWidth,
                            activity.chineseConversion,
                            activity.searchKeyword);

                    activity.pageView.setBitmaps(activity.frontBitmap,
                            activity.backBitmap);
                    activity.pageView.invalidate();

                    activity.startTts();
                }

            }
        } else if (!intent.getAction().equals(SndaTts.STATUS_INIT_SUCCEEDED)
                && intent.getAction().equals(SndaTts.STATUS_INIT_FAILED)) {
            // Reached only when the action is STATUS_INIT_FAILED, so a failed engine start also
            // ends the "autoRead" event.
            MobclickAgent.onEventEnd(activity, "autoRead",
                    activity.bookName);
        }
    }

}
