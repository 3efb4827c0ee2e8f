/*
 * Updates WeiboDetailActivity with three kinds of request result: a loaded post, a favourite
 * outcome and a page of comments. A loaded post refreshes the view. A favourite shows success or
 * failure depending on whether an item came with the message. A non-empty comment page replaces
 * the comment container's contents with one view per comment, plus a footer whose button opens the
 * full comment list.
 */
package com.dordevio.activity;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dordevio.R;
import com.dordevio.type.Comment;
import com.dordevio.type.CommentResult;
import com.dordevio.type.WeiboItem;

import java.util.List;

class WeiboDetailHandler extends Handler{
	
	final WeiboDetailActivity activity;
	
	WeiboDetailHandler(WeiboDetailActivity activity){
		super();
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		List<Comment> comments=null;
		switch(msg.what){
		//刷新微博
		case R.id.weibo_detail_loaded:
			if(msg.obj!=null){
				activity.weiboItem=(WeiboItem)msg.obj;
				activity.refreshWeiboView();
			}else{
				activity.showToast(R.string.weibo_http_error);
			}
			// Progress is hidden even when the item is null (a failed request), which keeps the
			// status already shown.
			activity.hideLoading();
			break;
		//收藏微博
		case R.id.weibo_favorite_done:
			// A null object, which is what a request error sends, counts as failure.
			activity.hideLoading();
			WeiboItem item=(WeiboItem)msg.obj;
			if(item!=null){
				activity.showToast("微博收藏成功");
			}else{
				activity.showToast("微博收藏失败");
			}
			
			break;
		//刷新评论
		case R.id.weibo_comments_page:
			CommentResult commentResult=(CommentResult)msg.obj;
			// An empty list leaves the current comments untouched and shows nothing; only a null
			// result shows the error toast.
			if(commentResult!=null&&commentResult.getComments()!=null&&commentResult.getComments().size()!=0){
				comments=commentResult.getComments();
				// Clearing first means a repeated load replaces the earlier comment views and
				// footer instead of stacking new ones below them.
				activity.commentContainer.removeAllViews();//先移除所有评论
				for (Comment comment : comments) {
					//新建一条评论view并加载状态
					activity.addCommentView(comment);
				}
				LinearLayout commentFooter = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.comment_footer, null);
				Button viewMoreCommentsBtn = (Button) commentFooter.findViewById(R.id.view_more_comments_btn);
				// The listener is given this handler so it can reach the activity when it starts
				// the new screen.
				viewMoreCommentsBtn.setOnClickListener(new CommentButtonListener(this));
				activity.commentContainer.addView(commentFooter);
			}else if(commentResult==null){
				activity.showToast(R.string.weibo_http_error);
			}
			activity.hideLoading();
			break;
		}
	}

}
