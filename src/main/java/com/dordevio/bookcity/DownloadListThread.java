/*
 * Builds the download list for BookDownloadActivity off the UI thread. It saves the pending
 * download, if there is one, reads every record from the database and clears their percent. It
 * then gathers their URLs into fileNames, starts a progress poll every 2 seconds and finally posts
 * an empty message so that the handler shows the list.
 */
package com.dordevio.bookcity;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import com.dordevio.shelf.DownloadRecord;

class DownloadListThread extends Thread {
    final BookDownloadActivity activity;

    DownloadListThread(BookDownloadActivity bookDownloadActivity) {
        activity = bookDownloadActivity;
    }

    @Override
    public void run() {
        // "downLoadUrl" is the value that means no new download was requested. Any other value is
        // saved as a record before the list is read, so it appears in the list.
        if (!"downLoadUrl".equals(activity.downloadUrl)) {
            activity.currentItem = new DownloadRecord();
            activity.currentItem.setName(activity.bookName);
            activity.currentItem.setUrl(activity.downloadUrl);
            activity.currentItem.setExt(activity.ext);
            activity.currentItem.setPercent("");
            activity.currentItem.setPath(activity.storagePath);
            activity.currentItem.setThumb(activity.coverUrl);
            activity.downloadHelper.addRecord(activity.currentItem);
        }
        // Read all files in database;
        activity.downloadList = new ArrayList<DownloadRecord>();
        activity.downloadList = activity.downloadHelper.getAllRecords();
        List<String> fileUrls = new ArrayList<String>();
        if (activity.downloadList != null) {
            for (DownloadRecord item : activity.downloadList) {
                // Percent is blanked so that no old progress shows before the first poll fills it
                // in.
                item.setPercent("");
                System.out.println(item.getName() + item.getUrl());
                fileUrls.add(item.getUrl());
            }
        }

        // fileNames follows the URL order of downloadList, and the progress task passes it to the
        // manager on every poll.
        activity.fileNames = new String[activity.downloadList.size()];
        activity.fileNames = fileUrls.toArray(activity.fileNames);
        // The first poll runs immediately, and later polls follow every 2000 ms.
        activity.timer.schedule(new DownloadProgressTask(activity), 0, 2000);
        Message.obtain(activity.handler).sendToTarget();
    }
}
