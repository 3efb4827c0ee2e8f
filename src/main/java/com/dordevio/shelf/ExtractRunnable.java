/*
 * Unpacks a downloaded archive on a background thread into a folder beside it, then reports to the
 * adapter's handler. On success it sends RefreshList, with the folder as obj and the record's
 * thumb under "url"; on failure it sends ShowToast.
 */
package com.dordevio.shelf;

import android.os.Bundle;
import android.os.Message;

import com.dordevio.R;
import com.dordevio.activity.MainActivity;
import com.dordevio.util.ArchiveExtractor;

import java.io.File;

class ExtractRunnable implements Runnable {
    final OpenClickListener listener;

    private final DownloadRecord record;
    private final String path;

    ExtractRunnable(OpenClickListener openClickListener, String path,
            DownloadRecord record) {
        this.listener = openClickListener;

        this.path = path;
        this.record = record;

    }

    @Override
    public void run() {

        File f = new File(path);
        // Example: /books/abc.zip unpacks into /books/abc; only the last extension is dropped.
        String targetDir = f.getParent() + File.separator
                + f.getName().substring(0, f.getName().lastIndexOf("."));

        try {
            ArchiveExtractor.extractAuto(f.getAbsolutePath(), targetDir);

            Message msg = new Message();
            msg.what = R.id.RefreshList;
            Bundle b = new Bundle();
            b.putString("url", record.getThumb());
            msg.obj = targetDir;
            msg.setData(b);
            listener.holder.adapter.handler.sendMessage(msg);

        } catch (Exception e) {
            // Only the failure path hides loading here; the success path does not.
            e.printStackTrace();
            ((MainActivity) listener.holder.adapter.context).hideLoading();
            Message msg = listener.holder.adapter.handler.obtainMessage();
            msg.what = R.id.ShowToast;
            listener.holder.adapter.handler.sendMessage(msg);
        }

    }

}
