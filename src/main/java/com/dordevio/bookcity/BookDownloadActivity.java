/*
 * Download manager screen. onCreate reads the link and file details from the intent and, for a
 * real link, starts a DownloadManager job targeting storagePath + bookName + "." + ext. It then
 * starts a DownloadListThread given this activity. A DownloadHandler works on this activity's
 * fields. The shared Timer is cancelled in onDestroy, so no scheduled task outlives the screen.
 * The header's right button asks for confirmation before ClearCacheClickListener acts.
 */
package com.dordevio.bookcity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.caldanex.open.Caldanex;
import com.dordevio.R;
import com.dordevio.activity.MainActivity;
import com.dordevio.shelf.DownloadListAdapter;
import com.dordevio.shelf.DownloadRecord;
import com.dordevio.util.DownloadDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Download manager: one row per download link; a new link (extras from the book detail) is added
 * and started, then the rows' percent is polled every 2 s.
 */
public class BookDownloadActivity extends MainActivity {
    List<DownloadRecord> downloadList = new ArrayList<DownloadRecord>();
    DownloadDao downloadHelper;
    DownloadListAdapter downloadAdapter;
    Handler handler = new DownloadHandler(this);
    Caldanex.DownloadManager downloadManager;
    ListView listView;
    String[] fileNames;
    Timer timer = new Timer();
    DownloadRecord currentItem;
    String downloadUrl;
    String bookName;
    String ext;
    String storagePath;
    String coverUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_manager);
        initViews(this);
        setTitle(R.string.bookcity_download_manager);
        showDefaultLeftButton();
        showRightButton(R.string.bookcity_clear_download);

        Intent intent = getIntent();
        // Without a link (header buttons of the lists) the sentinel "downLoadUrl" stays.
        downloadUrl = intent.hasExtra("downLoadUrl") ? intent.getStringExtra("downLoadUrl") : "downLoadUrl";
        bookName = intent.getStringExtra("bookName");
        ext = intent.getStringExtra("ext");
        storagePath = intent.getStringExtra("storagePath");
        coverUrl = intent.getStringExtra("coverUrl");

        Caldanex.init(this, "YOUR_CALDANEX_APP_KEY");
        downloadManager = new Caldanex.DownloadManager(2, "com.dordevio.DOWNLOAD");
        downloadHelper = new DownloadDao(this);
        listView = (ListView) findViewById(R.id.download_list);
        listView.setOnItemClickListener(new DownloadItemClickListener(this));
        // Only a real link starts a job. For example, storagePath "/books/", bookName "a" and ext
        // "txt" give "/books/a.txt". No separator is added, so storagePath must already end with
        // one.
        if (!"downLoadUrl".equals(downloadUrl)) {
            downloadManager.startJob(downloadUrl, storagePath + bookName + "." + ext);
        }
        // The list thread starts whether or not a job was started.
        new DownloadListThread(this).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ButtonHeaderRight) {
            // The inflated view is handed to ClearCacheClickListener together with this activity.
            View dialogView = LayoutInflater.from(this).inflate(R.layout.homeactivity_delfile, null);
            new AlertDialog.Builder(this).setTitle(R.string.bookcity_clear_download)
                    .setMessage(R.string.bookcity_clear_download_confirm).setView(dialogView)
                    .setPositiveButton(R.string.common_ok, new ClearCacheClickListener(this, dialogView))
                    .setNegativeButton(R.string.common_cancel, new EmptyDialogClickListener(this)).show();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onDestroy() {
        // A cancelled Timer accepts no new tasks, so any code that schedules on it after this
        // point throws.
        timer.cancel();
        super.onDestroy();
    }
}
