package com.dordevio.activity;

import android.os.Handler;
import android.os.Message;
import android.text.format.Time;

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
			case 2131099723:
				List<WeiboItem> newItems = null;
				newItems = (List<WeiboItem>) msg.obj;
				activity.listIndex = msg.arg1;
				// An arg1 of 0 is stored as 1000.
				if(activity.listIndex==0){
					activity.listIndex=1000;
				}
				// Null items hide the progress but skip refresh completion and the time label.
				if (newItems == null) {
					activity.hideLoading();
					break;
				}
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
				activity.appendWeibos(newItems,activity.listIndex);
				break;
			default:
				break;
			}
		}
		
	}
