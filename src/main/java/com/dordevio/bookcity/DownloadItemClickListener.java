/*
 * Tapping a download row opens a confirmation dialog whose inflated view holds the delete-file
 * checkbox. OK passes that same view and the tapped position to DeleteConfirmClickListener, and
 * Cancel does nothing.
 */
package com.dordevio.bookcity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.R;

class DownloadItemClickListener implements AdapterView.OnItemClickListener {
    final BookDownloadActivity activity;

    DownloadItemClickListener(BookDownloadActivity bookDownloadActivity) {
        activity = bookDownloadActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        LayoutInflater factory = LayoutInflater.from(activity);
        final View dialogView = factory.inflate(R.layout.homeactivity_delfile, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.bookcity_del_download);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setMessage(R.string.bookcity_del_download_confirm);
        builder.setView(dialogView);
        // The position is captured now, but the delete runs only when OK is pressed.
        builder.setPositiveButton(R.string.common_ok, new DeleteConfirmClickListener(this, dialogView, position));
        builder.setNegativeButton(R.string.common_cancel, new CancelDeleteClickListener(this));
        builder.show();
    }
}
