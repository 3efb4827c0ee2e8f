/*
 * Handles the ranking-list reply for TopActivity. It shows the results, or, when the list is null,
 * hides the loading view and shows a load-failed toast.
 */
package com.dordevio.bookcity;

import com.dordevio.R;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.dordevio.caldanex.TopResult;

import java.util.List;

/**
 * 监听 TopActivity 中网络请求返回的数据的处理
 * 
 * ClassName TopHandler
 */
@SuppressLint("HandlerLeak")
class TopHandler extends Handler {

	private final TopActivity activity;

	TopHandler(TopActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		// Only the top code is handled. An empty but non-null list still goes to showResults.
		switch (msg.what) {
		// 返回排行榜
		case R.id.top:
			List<TopResult> results = ((List<TopResult>) msg.obj);
			if (results == null) {
				// 没有返回有用数据
				activity.hideLoading();
				activity.showToast(R.string.loaded_data_failed);
			} else {
				// 展示结果
				activity.showResults(results);
			}
			break;
		}
	}
}
