/*
 * Opens a finished download. A txt file goes to openBook, a rar or zip is unpacked by
 * ExtractRunnable on a new thread while loading shows, and a missing file shows a toast.
 */
package com.dordevio.shelf;

import android.view.View;

import com.dordevio.activity.MainActivity;

import java.io.File;

class OpenClickListener implements View.OnClickListener {
    final DownloadViewHolder holder;

    OpenClickListener(DownloadViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // All three buttons carry the same record, so the start button's tag serves here.
        DownloadRecord record = (DownloadRecord) holder.startButton.getTag();
        // No separator is added between path and name, so path has to end with one.
        String fileName = record.getPath() + record.getName() + "."
                + record.getExt();
        if (new File(fileName).exists()) {
            // Extensions other than txt, rar and zip fall through, and the click does nothing.
            if (record.getExt().equalsIgnoreCase("txt")) {
                holder.adapter.openBook(fileName, record.getThumb());
            } else if (record.getExt().equalsIgnoreCase("rar")
                    || record.getExt().equalsIgnoreCase("zip")) {
                ((MainActivity)holder.adapter.context).showLoading();
                new Thread(new ExtractRunnable(this, fileName, record)).start();
                
            }
        } else
            ((MainActivity) holder.adapter.context).showToast("文件不存在");
    }

}
