package com.dordevio.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.R;

class MyAppItemClickListener implements AdapterView.OnItemClickListener {
	final MyAppActivity activity;

	MyAppItemClickListener(MyAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Any failure, such as no installed app able to handle market links, is caught, printed
		// and reported with a toast instead of ending the activity.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			/** 直接进入应用详情 **/
			intent.setData(Uri.parse("market://details?id="
					+ activity.apps.get(position).getPackageName()));

			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			activity.showToast(R.string.app_outlink_failed);
		}
	}
}
