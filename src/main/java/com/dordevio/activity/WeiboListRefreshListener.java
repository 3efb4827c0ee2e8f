/*
 * On pull-to-refresh, reloads the status list through reloadWeibos only while the access token's
 * session is valid, and otherwise shows a toast instead.
 */
package com.dordevio.activity;

import com.stay.pull.lib.PullToRefreshBase;

class WeiboListRefreshListener implements PullToRefreshBase.OnRefreshListener 
{
	final WeiboListActivity activity;
	
	WeiboListRefreshListener(WeiboListActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
    public void onRefresh()
    {
        if (activity.accessToken.isSessionValid())
		{
        	activity.reloadWeibos();
		}
		else
		{
			activity.showToast("请先登录再刷新！");
		}        
    }

}
