package com.dordevio.activity;

import android.os.Handler;
import android.os.Message;
import android.text.format.Time;

import com.dordevio.R;
import com.dordevio.type.WeiboItem;

import java.util.List;

class WeiboListHandler extends Handler{
	
		final WeiboListActivity activity;
		
		WeiboListHandler(WeiboListActivity activity){
			super();
			this.activity=activity;
		}

		@Override
		public void handleMessage(Message msg) {
			// Cleared for every message, including null results.
			activity.loading=false;
			switch (msg.what) {
			case R.id.WEIBO_LOAD_OK:
				List<WeiboItem> newItems = null;
				newItems = (List<WeiboItem>) msg.obj;
				// Null items (a failed request) end the refresh, hide the progress and say so, but
				// keep the total and skip the time label.
				if (newItems == null) {
					activity.refreshListView.onRefreshComplete();
					activity.hideLoading();
					activity.showToast(R.string.weibo_http_error);
					break;
				}
				activity.totalNumber = msg.arg1;
				activity.refreshListView.onRefreshComplete();//设置状态
				//显示上次更新时间
				Time t = new Time(Time.getCurrentTimezone());
				t.setToNow();
				// Time.month is 0-based. For example, March 7 at 14:30 shows 3-7-14:30.
				int month=t.month+1;
				int day=t.monthDay;
				int minute = t.minute;
				int hour=t.hour;
				activity.hintView.setText("上次更新:"+month+"-"+day+"-"+hour+":"+minute);
				activity.appendWeibos(newItems,activity.totalNumber);
				break;
			default:
				break;
			}
		}
		
	}
