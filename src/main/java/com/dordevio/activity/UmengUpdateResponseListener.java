/*
 * Receives the Umeng update check result for HomeActivity and shows the update dialog only for
 * status 0; every other status is silently ignored.
 */
package com.dordevio.activity;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UmengUpdateResponseListener implements UmengUpdateListener {
	final HomeActivity activity;

	UmengUpdateResponseListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus,
			UpdateResponse updateResponse) {
		switch (updateStatus) {
		case 0: // has update
			UmengUpdateAgent.showUpdateDialog(activity, updateResponse);
			break;
		}
	}
}
