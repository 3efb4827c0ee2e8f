package com.dordevio.activity;

import android.os.Handler;
import android.os.Message;

import com.dordevio.R;
import com.dordevio.type.CommentResult;

class CommentHandler extends Handler{
	
	final WeiboCommentActivity activity;
	
	CommentHandler(WeiboCommentActivity activity){
		super();
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Cleared for every message so the scroll listener can request the next page.
		activity.loading=false;
		switch(msg.what){
		case R.id.weibo_comments_page:
			CommentResult commentResult=(CommentResult)msg.obj;
			// A null (failed) or empty page leaves the total and cursor unchanged but still hides
			// the progress; a failed one says so.
			if(commentResult!=null&&commentResult.getComments()!=null&&commentResult.getComments().size()!=0){
				activity.state=commentResult.getTotal_number();//总数
				activity.maxId=commentResult.getNext_cursor();
				activity.appendComments(commentResult.getComments());
			}else if(commentResult==null){
				activity.showToast(R.string.weibo_http_error);
			}
			activity.hideLoading();
			break;
		}
	}

}
