/*
 * Turns messages for a BookMarkActivity into screen updates: a delivered list replaces the
 * activity's items and refreshes its adapter, while an empty list only shows a toast.
 */
package com.dordevio.activity;

import android.os.Handler;
import android.os.Message;

import com.dordevio.R;

import java.util.List;

class BookMarkHandler extends Handler {
	BookMarkHandler(BookMarkActivity activity) {
		super();
		this.activity = activity;
	}

	final BookMarkActivity activity;

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case R.id.load_record:
			if(msg.obj != null){
				List items = (List) msg.obj;
				if(items.size() == 0){
					activity.showToast(R.string.delete_finished);
				}else{
					activity.items.clear();
					activity.items.addAll(items);
					activity.adapter.notifyDataSetChanged();
				}
			}
		// The load_record case has no break, so it falls through to here and every message ends by
		// hiding the loading indicator.
		default:
			activity.hideLoading();
			return;
		}
	}
}
