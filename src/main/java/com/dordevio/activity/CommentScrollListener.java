package com.dordevio.activity;

import android.widget.AbsListView;

import com.dordevio.R;
import com.weibo.sdk.android.api.CommentsAPI;
import com.weibo.sdk.android.api.WeiboAPI;
import com.weibo.sdk.android.keep.AccessTokenKeeper;

class CommentScrollListener implements AbsListView.OnScrollListener{
	
	final WeiboCommentActivity activity;
	
	CommentScrollListener(WeiboCommentActivity activity){
		this.activity=activity;
	}

	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
		// The arguments are first visible, visible count and total. For example, 10 + 5 == 15
		// means the last row is showing.
		int totalCount=arg3;
		int lastIndex=arg1+arg2;
		//滚动到了最后一页
		if(activity.comments.size()<activity.state){
			// loading is set before the request and cleared by the handler, which blocks duplicate
			// fetches during one scroll. Without a network no request is sent and loading stays false.
			if(lastIndex==totalCount&&!activity.loading){
				if(activity.isNetworkAvailable()){
					activity.loading=true;
					activity.accessToken=AccessTokenKeeper.readAccessToken(activity);
					// Passes maxId as max_id to continue after the loaded comments, 25 at a
					// time.
					CommentsAPI commentAPI=new CommentsAPI(activity.accessToken);
					//参数(weiboId,since_id,max_id,count,page,filter)
					commentAPI.show(activity.weiboId, 0L, activity.maxId, 25, 1, WeiboAPI.AUTHOR_FILTER.ALL,new CommentsRequestListener(this));
				}else{
					activity.showToast(R.string.common_net_null);
				}
			}
		}
		
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
		
	}

}
