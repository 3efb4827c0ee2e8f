package com.dordevio.bookcity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * Clears the loading flag for every message, including ones it does not handle.
 */
class BoardHandler extends Handler {
    final BoardActivity activity;

    BoardHandler(BoardActivity boardActivity) {
        activity = boardActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.loading = false;
        switch (msg.what) {
        case 2131099676: {
            List results = (List) msg.obj;
            // The total is taken from arg1 before the null check, so a failed reply still
            // overwrites it.
            activity.totalCount = msg.arg1;
            if (results == null) {
                activity.hideLoading();
                activity.showToast(2131296283);
            } else {
                activity.showBoards(results);
            }
            break;
        }

        default:
            activity.hideLoading();
            break;
        }
    }
}
