/*
 * Dialog button listener for BookDownloadActivity that does nothing when pressed, so its button
 * only closes the dialog.
 */
package com.dordevio.bookcity;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final BookDownloadActivity activity;

    EmptyDialogClickListener(BookDownloadActivity bookDownloadActivity) {
        activity = bookDownloadActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing here.
    }
}
