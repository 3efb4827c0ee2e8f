package com.dordevio.bookcity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.dordevio.R;
import com.dordevio.shelf.DownloadListAdapter;
import com.dordevio.shelf.DownloadRecord;

import java.io.File;

/**
 * Clear-cache confirm. It always removes the jobs from the manager; when the box is checked it
 * deletes files; it always empties the database and the list.
 */
class ClearCacheClickListener implements DialogInterface.OnClickListener {
    final BookDownloadActivity activity;

    private final View view;

    ClearCacheClickListener(BookDownloadActivity bookDownloadActivity, View dialogView) {
        activity = bookDownloadActivity;
        view = dialogView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CheckBox deleteCheck = (CheckBox) view.findViewById(R.id.deleteFile);
        // Stop and remove every job from the manager, so none writes on.
        for (DownloadRecord record : activity.downloadHelper.getAllRecords()) {
            activity.downloadManager.removeJob(record.getUrl());
        }
        // Delete files.
        if (deleteCheck.isChecked()) {
            activity.downloadList = activity.downloadHelper.getAllRecords();
            File[] files = new File[activity.downloadList.size()];
            for (int i = 0, length = activity.downloadList.size(); i < length; i++) {
                // The path is path + name + "." + ext, for example "/sdcard/books/" + "Tale" + "."
                // + "txt". So path must end with a separator.
                files[i] = new File(activity.downloadList.get(i).path + activity.downloadList.get(i).getName() + "."
                        + activity.downloadList.get(i).getExt());
                if (files[i].exists()) {
                    try {
                        // File.delete usually returns false instead of throwing, so the hint shows
                        // only on a thrown exception.
                        files[i].delete();
                    } catch (Exception e) {
                        activity.showToast(R.string.bookcity_del_file_error);
                        e.printStackTrace();
                    }
                }
            }
        }
        // Clear database.
        activity.downloadHelper.clearAll();
        activity.downloadList = activity.downloadHelper.getAllRecords();// No file in
        // ListView.
        activity.downloadAdapter = new DownloadListAdapter(activity.downloadList, activity, activity.handler,
                activity.downloadManager, activity.dataManager);
        // A new adapter is needed because downloadList now refers to a new list.
        activity.listView.setAdapter(activity.downloadAdapter);
        activity.showToast(R.string.home_already_cleared);
    }
}
