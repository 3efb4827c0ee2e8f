/*
 * Negative button of the delete dialog built by DownloadItemClickListener. Pressing it only closes
 * the dialog and leaves the job, the record and the file as they were.
 */
package com.dordevio.bookcity;

import android.content.DialogInterface;

class CancelDeleteClickListener implements DialogInterface.OnClickListener {
    final DownloadItemClickListener itemClickListener;

    CancelDeleteClickListener(DownloadItemClickListener downloadItemClickListener) {
        itemClickListener = downloadItemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing here.
    }
}
