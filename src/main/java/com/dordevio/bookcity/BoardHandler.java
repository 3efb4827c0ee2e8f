/*
 * Turns a finished board load into screen updates on BoardActivity, on the thread that owns this
 * handler. It first clears the activity's loading flag for every message, then either shows the
 * boards or hides the spinner and shows a toast.
 */
package com.dordevio.bookcity;

import android.os.Handler;
import android.os.Message;

import com.dordevio.R;

import java.util.List;

class BoardHandler extends Handler {
    final BoardActivity activity;

    BoardHandler(BoardActivity boardActivity) {
        activity = boardActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.loading = false;
        switch (msg.what) {
        case R.id.LoadBoardsFinish: {
            List results = (List) msg.obj;
            // totalCount is taken from arg1 even when the list is null.
            activity.totalCount = msg.arg1;
            if (results == null) {
                activity.hideLoading();
                activity.showToast(R.string.common_book_null);
            } else {
                activity.showBoards(results);
            }
            break;
        }

        // Any other message only hides the spinner.
        default:
            activity.hideLoading();
            break;
        }
    }
}
