/*
 * Positive button of the delete dialog. It stops and removes one download, chosen by its list
 * position, from the manager, and deletes its file if the box is ticked. It then drops the
 * database record and the list row and refreshes the adapter. The position is fixed when the
 * dialog is built, so downloadList must not change between the tap and the confirmation.
 */
package com.dordevio.bookcity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.dordevio.R;
import com.dordevio.shelf.DownloadListAdapter;
import com.dordevio.shelf.DownloadRecord;

import java.io.File;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    final DownloadItemClickListener itemClickListener;

    private final View dialogView;

    private final int position;

    DeleteConfirmClickListener(DownloadItemClickListener downloadItemClickListener, View view, int pos) {
        itemClickListener = downloadItemClickListener;
        dialogView = view;
        position = pos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CheckBox deleteCheck = (CheckBox) dialogView.findViewById(R.id.deleteFile);
        // Remove the job from manager.
        itemClickListener.activity.downloadManager.stopJob(itemClickListener.activity.downloadList.get(position).getUrl());
        itemClickListener.activity.downloadManager.removeJob(itemClickListener.activity.downloadList.get(position)
                .getUrl());
        // Delete the file downloaded on storage.
        if (deleteCheck.isChecked()) {
            // The path is built from a fresh database read at the same index, which relies on
            // getAllRecords returning records in the same order as downloadList.
            DownloadRecord currentItem = itemClickListener.activity.downloadHelper.getAllRecords().get(position);
            // Path and name are joined with no separator, so the stored path must end with one.
            // For example, "/books/" + "Tale" + "." + "txt" gives /books/Tale.txt.
            String filePath = currentItem.getPath() + currentItem.getName() + "." + currentItem.getExt();
            File file = new File(filePath);
            // If the file exists, then delete it.
            if (file.exists()) {
                try {
                    file.delete();
                } catch (Exception e) {
                    itemClickListener.activity.showToast(R.string.bookcity_del_file_error);
                    e.printStackTrace();
                    // Return to prevent deleting list item.
                    return;
                }
            }
        }
        // Remove the item in database and ListView.
        itemClickListener.activity.downloadHelper
                .deleteRecord(itemClickListener.activity.downloadList.get(position).getUrl());
        // The row is removed only after deleteRecord, because deleteRecord reads its URL from this
        // same position.
        itemClickListener.activity.downloadList.remove(position);
        ((DownloadListAdapter) itemClickListener.activity.listView.getAdapter()).notifyDataSetChanged();
        itemClickListener.activity.showToast(R.string.bookctiy_del_file_success);
    }
}
