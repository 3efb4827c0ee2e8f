/*
 * Probes the download link on a background thread to learn the file type and reports the outcome
 * to the activity's handler. With a network available, it opens an HTTP connection with 10-second
 * connect and read timeouts. On status 200 it examines the connection's URL and picks txt, rar or
 * zip. It stores the choice in activity.ext and posts downloadtask_size_1_ok with the extension as
 * obj. Every other path (no network, another status, no recognised type, any exception) posts
 * downloadtask_size_1_error with no obj.
 */
package com.dordevio.bookcity;

import android.os.Message;

import com.dordevio.R;

import java.net.HttpURLConnection;
import java.net.URL;

class CheckFileTypeTask implements Runnable {
    final DownloadLinkListener listener;

    CheckFileTypeTask(DownloadLinkListener downloadLinkListener) {
        listener = downloadLinkListener;
    }

    @Override
    public void run() {
        if (listener.activity.isNetworkAvailable()) {
            try {
                // downloadUrl holds the link. A malformed link lands in the catch and is reported
                // as a failure.
                URL url = new URL(listener.activity.downloadUrl);
                // openConnection returns an HttpURLConnection only for http and https links. Any
                // other scheme makes this cast throw, and the catch then reports failure.
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setReadTimeout(10000);
                con.setConnectTimeout(10000);
                con.connect();

                // Any status other than 200 is reported as failure.
                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // Lower-casing makes every check case-insensitive, so a link ending in
                    // "Book.TXT" maps to txt.
                    String realUrl = con.getURL().toString().toLowerCase();
                    // Suffix checks run first. The substring checks further down are a fallback
                    // for links that name the type elsewhere, for example a path like
                    // "/get?type=zip&id=7". Because the order is fixed, a link that contains both
                    // "txt" and "zip" but ends in neither is reported as txt.
                    if (realUrl.endsWith(".txt")) {
                        listener.activity.ext = "txt";
                        // The messages come from the activity's handler, so the result is handled
                        // on that handler's thread.
                        Message message = listener.activity.handler.obtainMessage();
                        message.what = R.id.downloadtask_size_1_ok;
                        message.obj = listener.activity.ext;
                        listener.activity.handler.sendMessage(message);
                    } else if (realUrl.endsWith(".rar")) {
                        listener.activity.ext = "rar";
                        Message message = listener.activity.handler.obtainMessage();
                        message.what = R.id.downloadtask_size_1_ok;
                        message.obj = listener.activity.ext;
                        listener.activity.handler.sendMessage(message);
                    } else if (realUrl.endsWith(".zip")) {
                        listener.activity.ext = "zip";
                        Message message = listener.activity.handler.obtainMessage();
                        message.what = R.id.downloadtask_size_1_ok;
                        message.obj = listener.activity.ext;
                        listener.activity.handler.sendMessage(message);
                    } else if (realUrl.contains("txt")) {
                        listener.activity.ext = "txt";
                        Message message = listener.activity.handler.obtainMessage();
                        message.what = R.id.downloadtask_size_1_ok;
                        message.obj = listener.activity.ext;
                        listener.activity.handler.sendMessage(message);
                    } else if (realUrl.contains("rar")) {
                        listener.activity.ext = "rar";
                        Message message = listener.activity.handler.obtainMessage();
                        message.what = R.id.downloadtask_size_1_ok;
                        message.obj = listener.activity.ext;
                        listener.activity.handler.sendMessage(message);
                    } else if (realUrl.contains("zip")) {
                        listener.activity.ext = "zip";
                        Message message = listener.activity.handler.obtainMessage();
                        message.what = R.id.downloadtask_size_1_ok;
                        message.obj = listener.activity.ext;
                        listener.activity.handler.sendMessage(message);
                    } else {
                        Message message = listener.activity.handler.obtainMessage();
                        message.what = R.id.downloadtask_size_1_error;
                        listener.activity.handler.sendMessage(message);
                    }

                } else {
                    Message message = listener.activity.handler.obtainMessage();
                    message.what = R.id.downloadtask_size_1_error;
                    listener.activity.handler.sendMessage(message);
                }

            } catch (Exception e) {
                // Timeouts, I/O errors and failed casts all end here and post the same error
                // message.
                Message message = listener.activity.handler.obtainMessage();
                message.what = R.id.downloadtask_size_1_error;
                listener.activity.handler.sendMessage(message);
                e.printStackTrace();
            }

        } else {
            // Without a network, no connection is attempted.
            Message message = listener.activity.handler.obtainMessage();
            message.what = R.id.downloadtask_size_1_error;
            listener.activity.handler.sendMessage(message);
        }
    }
}
