/*
 * Loads the bookmark records stored for activity.path and hands the list to BookMarkActivity's
 * handler in a message whose what is R.id.load_record, so the result is processed on that
 * handler's thread.
 */
package com.dordevio.activity;

import android.os.Message;

import com.dordevio.R;
import com.dordevio.provider.BookMarkRecord;

import java.util.List;

class BookMarkLoadRunnable implements Runnable {
    
    final BookMarkActivity activity;
    
    BookMarkLoadRunnable(BookMarkActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        List<BookMarkRecord> items = activity.bookmarkDao.queryByPath(activity.path);

        Message message = activity.handler.obtainMessage();
        message.what = R.id.load_record;
        message.obj = items;
        activity.handler.sendMessage(message);
    }
}
