package com.dordevio.bookcity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

/**
 * Tapping a download asks for deletion. The dialog view holds the check box for also deleting the
 * file. The position is passed on, so the confirm step acts on the same row.
 */
class DownloadItemClickListener implements AdapterView.OnItemClickListener {
    final BookDownloadActivity activity;

    DownloadItemClickListener(BookDownloadActivity bookDownloadActivity) {
        activity = bookDownloadActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        LayoutInflater factory = LayoutInflater.from(activity);
        final View dialogView = factory.inflate(2130903080, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(2131296534);
        builder.setIcon(2130837679);
        builder.setMessage(2131296535);
        builder.setView(dialogView);
        builder.setPositiveButton(2131296261, new DeleteConfirmClickListener(this, dialogView, position));
        builder.setNegativeButton(2131296263, new CancelDeleteClickListener(this));
        builder.show();
    }
}
