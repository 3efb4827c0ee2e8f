/*
 * Handles the update check result in MoreActivity by status code: 0 shows the library's update
 * dialog; 1, 2 and 3 show toasts saying the app is current, the connection is not Wi-Fi so
 * updating may use mobile data, or the request timed out; 4 and any other code do nothing.
 */
package com.dordevio.activity;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateResponseListener implements UmengUpdateListener {
	final MoreActivity activity;

	UpdateResponseListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		switch (updateStatus) {
		case 0:
			UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
			break;
		case 1:
			activity.showToast("您的软件已经是最新版本");
			break;
		case 2:
			activity.showToast("当前网络连接不是wifi，更新可能会耗费流量");
			break;
		case 3:
			activity.showToast("请求超时，请重试");
			break;
		case 4:
			break;
		}
	}
}
