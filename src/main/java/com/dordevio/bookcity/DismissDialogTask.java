/*
 * When run, closes the download popup of the activity reached through the DownloadLinkListener it
 * was built with.
 */
package com.dordevio.bookcity;

class DismissDialogTask implements Runnable {
    final DownloadLinkListener listener;

    DismissDialogTask(DownloadLinkListener downloadLinkListener) {
        listener = downloadLinkListener;
    }

    @Override
    public void run() {
        listener.activity.downloadPopup.dismiss();
    }
}
