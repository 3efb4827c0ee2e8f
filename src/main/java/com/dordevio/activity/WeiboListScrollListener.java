/*
 * Drives paging and deferred image loading for the status list. onScroll asks for the next page
 * when the last row shows and fewer than totalNumber items are held, and activity.loading keeps
 * one request in flight. Scroll state sets the adapter's scrolling flag, and on idle the images of
 * visible rows still marked as pending are loaded.
 */
package com.dordevio.activity;

import android.text.TextUtils;
import android.widget.AbsListView;

import com.dordevio.R;
import com.dordevio.adapter.WeiboViewHolder;
import com.dordevio.type.WeiboItem;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.api.WeiboAPI;

class WeiboListScrollListener implements AbsListView.OnScrollListener
{
	final WeiboListActivity activity;

	WeiboListScrollListener(WeiboListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Paging runs only while fewer items are held than totalNumber.
		if (activity.weiboItems.size() < activity.totalNumber)
		{
			// The last row is on screen and no request is running. Setting loading before the call
			// means repeated onScroll events send only one request; without a network none is sent
			// and loading stays false.
			if ((firstVisibleItem + visibleItemCount == totalItemCount) && (!activity.loading))
			{
				if (activity.isNetworkAvailable())
				{
					activity.loading = true;
					StatusesAPI statusesAPI = new StatusesAPI(activity.accessToken);
					// Requests a page of 20 statuses of activity.uid, bounded by activity.maxId;
					// WeiboTimelineLoadListener posts the result to activity.handler.
					statusesAPI.userTimeline(activity.uid, 0L, activity.maxId, 20, 1, false, WeiboAPI.FEATURE.ALL, false, new WeiboTimelineLoadListener(this));
				}
				else
				{
					activity.showToast(R.string.no_network);
				}			
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		switch (scrollState)
		{
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			// Only a fling sets the adapter's scrolling flag, while touch scrolling and idle clear
			// it.
			activity.weiboAdapter.setScrolling(true);
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			activity.weiboAdapter.setScrolling(false);
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			activity.weiboAdapter.setScrolling(false);
			// load the images of the visible rows that were skipped while scrolling
			int firstIndex = view.getFirstVisiblePosition();
			// Children are the rows on screen, so child i shows adapter position firstIndex + i;
			// with firstIndex 5 and 3 children, items 5, 6 and 7 are checked.
			int childNumber = view.getChildCount();
			for (int i = 0; i < childNumber; i++)
			{
				WeiboViewHolder holder = (WeiboViewHolder)view.getChildAt(i).getTag();
				if (holder != null)
				{
					// A non-null tag on nameView marks a row whose images are still to load, and
					// clearing it at the end stops a later idle from loading them again.
					if (holder.nameView != null && holder.nameView.getTag() != null)
					{
						WeiboItem item = (WeiboItem)(activity.weiboAdapter.getItem(firstIndex + i));
						
						if (item.getUser() != null)
						{
							String imageUrl = item.getUser().getProfile_image_url();
							if (!TextUtils.isEmpty(imageUrl))
							{
								holder.avatarView.setTag(imageUrl);
								activity.dataManager.loadImage(imageUrl, true, holder.avatarView);
							}
						}
						
						String thumbnailUrl = item.getThumbnail_pic();
						if (!TextUtils.isEmpty(thumbnailUrl))
						{
							holder.thumbnailView.setTag(thumbnailUrl);
							activity.dataManager.loadImage(thumbnailUrl, true, holder.thumbnailView);
						}
						
						// The retweet thumbnail loads only when a retweet exists and has a
						// non-empty thumbnail URL.
						if (item.getRetweeted_status() != null && (!TextUtils.isEmpty(item.getRetweeted_status().getThumbnail_pic())))
						{
							String retweetThumbnailUrl = item.getRetweeted_status().getThumbnail_pic();
							holder.retweetThumbnailView.setTag(retweetThumbnailUrl);
							activity.dataManager.loadImage(retweetThumbnailUrl, true, holder.retweetThumbnailView);
						}
						
						holder.nameView.setTag(null);
					}
				}
			}
			break;
		default:
			break;			
		}
	}
}
