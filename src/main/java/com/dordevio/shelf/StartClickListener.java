package com.dordevio.shelf;

import android.os.Environment;
import android.view.View;

import java.io.File;

class StartClickListener implements View.OnClickListener {
    final DownloadViewHolder holder;

    StartClickListener(DownloadViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        DownloadRecord record = (DownloadRecord) holder.startButton.getTag();
        try {
            // Downloads go to Readfun/books/name.ext on external storage. The open button builds
            // its file name from path, so path has to name that same folder.
            holder.adapter.downloadManager.startJob(record.getUrl(), Environment.getExternalStorageDirectory()+File.separator+"Readfun"+File.separator+"books"+File.separator+record.getName()+"."+record.getExt());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
