/*
 * Timer job that asks the download manager for the progress of every URL in fileNames. It copies
 * each returned percent onto the record in downloadList with the same URL, then posts an empty
 * message so that DownloadHandler redraws the list.
 */
package com.dordevio.bookcity;

import android.os.Message;

import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;

class DownloadProgressTask extends TimerTask {
    final BookDownloadActivity activity;

    DownloadProgressTask(BookDownloadActivity bookDownloadActivity) {
        activity = bookDownloadActivity;
    }

    @Override
    public void run() {
        try {
            List<HashMap<String, String>> lists = activity.downloadManager.query(activity.fileNames);
            int size, i;
            String url;
            String percent;
            for (HashMap<String, String> map : lists) {
                url = map.get("url");
                percent = map.get("percent");
                size = activity.downloadList.size();
                // Linear search by URL. Only the first matching row is updated, and a URL with no
                // row is skipped.
                for (i = 0; i < size; i++) {
                    if (activity.downloadList.get(i).getUrl().equals(url)) {
                        activity.downloadList.get(i).setPercent(percent);
                        break;
                    }
                }
            }
            Message.obtain(activity.handler).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
