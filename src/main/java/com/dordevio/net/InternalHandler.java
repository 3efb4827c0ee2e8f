/*
 * Runs each task's callbacks on the thread whose Looper this handler is bound to, choosing by
 * msg.what and reading the task from the AsyncTaskResult in msg.obj.
 */
package com.dordevio.net;

import android.os.Handler;
import android.os.Message;

class InternalHandler extends Handler {
    public static final int MESSAGE_POST_RESULT = 0x1;
    public static final int MESSAGE_POST_PROGRESS = 0x2;
    public static final int MESSAGE_POST_CANCEL = 0x3;

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        AsyncTaskResult result = (AsyncTaskResult) msg.obj;

        switch (msg.what) {
            case MESSAGE_POST_RESULT:
                // A result message carries exactly one value, so data[0] is the task's result.
                result.task.finish(result.data[0]);
            break;

            case MESSAGE_POST_PROGRESS:
                result.task.onProgressUpdate(result.data);
            break;

            case MESSAGE_POST_CANCEL:
                result.task.onCancelled();
            break;
        }
    }
}
