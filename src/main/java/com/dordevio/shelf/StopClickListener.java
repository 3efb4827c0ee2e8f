/*
 * Stops the download job for the row's record, keyed by its url; any failure is only logged.
 */
package com.dordevio.shelf;

import android.view.View;

class StopClickListener implements View.OnClickListener {
    final DownloadViewHolder holder;

    StopClickListener(DownloadViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The record comes from the start button's tag, which all three buttons share.
        DownloadRecord record = (DownloadRecord) holder.startButton.getTag();
        try {
            holder.adapter.downloadManager.stopJob(record.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
