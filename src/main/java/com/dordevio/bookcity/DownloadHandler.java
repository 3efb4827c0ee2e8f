/*
 * Dispatches messages for BookDownloadActivity on the handler's thread. ShowToast reports a failed
 * decompression. RefreshList opens FileListActivity on an extracted folder. Any other what value
 * refreshes the download list and creates its adapter the first time.
 */
package com.dordevio.bookcity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dordevio.R;
import com.dordevio.activity.FileListActivity;
import com.dordevio.shelf.DownloadListAdapter;

class DownloadHandler extends Handler {
    final BookDownloadActivity activity;

    DownloadHandler(BookDownloadActivity bookDownloadActivity) {
        activity = bookDownloadActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case R.id.ShowToast:
            activity.showToast(R.string.filelist_decompress_fail);
            break;

        case R.id.RefreshList:
            activity.hideLoading();
            // RefreshList carries the folder path in obj and the source link under "url" in its
            // data bundle. Both are forwarded to FileListActivity along with a fixed title.
            String rootPath = (String) msg.obj;
            Bundle bundle = new Bundle();
            bundle = msg.getData();
            String url = bundle.getString("url");
            Intent intent = new Intent(activity, FileListActivity.class);
            Bundle extras = new Bundle();
            extras.putString("rootPath", rootPath);
            extras.putString("title", activity.getResources().getString(R.string.bookcity_download_complete));
            extras.putString("url", url);
            intent.putExtras(extras);
            activity.startActivity(intent);

            break;

        // DownloadListThread and DownloadProgressTask send empty messages with what 0, and those
        // land here. The adapter is created lazily, so the first refresh after the list is read
        // attaches it.
        default:
            if (activity.downloadAdapter == null) {
                activity.downloadAdapter = new DownloadListAdapter(activity.downloadList, activity, activity.handler,
                        activity.downloadManager, activity.dataManager);
                activity.listView.setAdapter(activity.downloadAdapter);
            }
            activity.downloadAdapter.notifyDataSetChanged();
            break;
        }
    }
}
