/*
 * Dispatches the replies to BookDetail's requests on the UI thread by message code. The codes
 * cover the book itself, its recommendations, its comment count, and whether a download address
 * was resolved. The comment-count reply may also, at random, load an external search page for the
 * book into the activity's WebView; the odds come from an online config parameter. A resolved
 * download starts BookDownloadActivity with the storage path and book fields. A failed one shows a
 * dialog whose buttons use BookDetailRetryClickListener and BookDetailSearchClickListener.
 */
package com.dordevio.bookcity;

import com.dordevio.R;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.dordevio.caldanex.Book;
import com.dordevio.util.DebugLog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

/**
 * 监听 BookDetailActivity 网络请求返回的数据的处理方法
 * 
 * ClassName BookDetailHandler
 */
@SuppressLint("HandlerLeak")
class BookDetailHandler extends Handler {
	
	/**
	 * Package-visible so the dialog listeners created here can reach the activity through this
	 * handler.
	 */
	final BookDetail activity;
	
	BookDetailHandler(BookDetail activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		//书籍的详情返回
		case R.id.book_detail:
			// The field is written even when null, and later cases read it. A null book, or one
			// with an empty name, counts as a failed load.
			activity.book = (Book) msg.obj;
			if (activity.book == null || (activity.book != null && TextUtils.isEmpty(activity.book.getName()))) {
				activity.hideLoading();
				activity.showToast(R.string.loaded_data_failed);
			} else {
				activity.showBookInfo();
			}
			break;
		case R.id.rec_book:
			// With no recommendation list, the recommendation area is hidden and the empty-state
			// view shown instead.
			if (msg.obj != null) {
				activity.showRecommendations((List<Book>) msg.obj);
			} else {
				activity.recommendLayout.setVisibility(View.GONE);
				activity.noRecommendView.setVisibility(View.VISIBLE);
			}
			break;
		// arg1 carries the comment count. The comment area only becomes clickable once this reply
		// arrives.
		case R.id.book_comment_totalpages:
			activity.commentCount = msg.arg1;
			activity.commentLayout.setClickable(true);
			activity.popupAnchor.setText(activity.commentCount + "条");
			String percentStr = MobclickAgent.getConfigParams(
					activity, "detailEasouPercent");
			// The config value is a whole-number percent. An empty or non-digit value gives ratio
			// 0, which never loads the page. For example, "25" gives 0.25, so a random value in
			// [0,1) falls below it about one time in four.
			double ratio = TextUtils.isEmpty(percentStr)
					|| !TextUtils.isDigitsOnly(percentStr) ? 0
					: (double) Integer.valueOf(percentStr) / 100;
			Double randomDouble = Math.random();
			DebugLog.log("percent", ratio, "randomDouble", randomDouble);
			// 按在线参数配置的比例随机加载搜索页面
			if (randomDouble < ratio && activity.book != null
					&& !TextUtils.isEmpty(activity.book.getName())) {
				activity.webView.setWebViewClient(new BookDetailWebViewClient(this));
				activity.webView
						.loadUrl("http://ad2.easou.com:8080/j10ad/ea2.jsp?channel=11&wver=t&cid=YOUR_CID&key="
								+ URLEncoder.encode(activity.book.getName()));
			}
			break;
		// The storage path is a books folder under the external storage root, ending in a slash so
		// the file name can be appended.
		case R.id.downloadtask_size_1_ok:
			activity.showToast(R.string.file_download_begin);
			//获取存放到本地的位置
			activity.storagePath = Environment.getExternalStorageDirectory().getAbsolutePath()
						+ "/Readfun/books/";
			// The cover URL is set only when the book has a thumb. Otherwise coverUrl keeps its
			// earlier value.
			if (!TextUtils.isEmpty(activity.book.getThumb()))
				activity.coverUrl = "http://a.cdn123.net/img/b/" + activity.book.getThumb();
			// If the folder exists, any earlier file named name.ext is deleted so the download
			// starts fresh. Otherwise the folder tree is created.
			if (activity.fileExists(activity.storagePath)) {
				new File(activity.storagePath+activity.book.getName()+"."+activity.ext).delete();
			} else {
				new File(activity.storagePath).mkdirs();
			}
			// Every extra comes from activity fields set before this message, such as downloadUrl
			// and ext.
			Intent downloadintent = new Intent(activity, BookDownloadActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("downLoadUrl", activity.downloadUrl);
			bundle.putString("storagePath", activity.storagePath);
			bundle.putString("coverUrl", activity.coverUrl);
			bundle.putString("bookName", activity.book.getName());
			bundle.putString("ext", activity.ext);
			downloadintent.putExtras(bundle);
			activity.startActivity(downloadintent);
			break;
		case R.id.downloadtask_size_1_error:
			// Any exception while building or showing the dialog is caught and reported with a
			// toast.
			try {
				new AlertDialog.Builder(activity)
						.setTitle("提示")
						.setMessage("获取下载地址失败，需要尝试其他下载地址还是去宜搜看看？")
						.setPositiveButton("尝试其他",new BookDetailRetryClickListener(this))
						.setNegativeButton("去宜搜",new BookDetailSearchClickListener(this)).show();
			} catch (Exception e) {
				e.printStackTrace();
				activity.showToast(R.string.download_link_exception);
			}
			break;
		}
	}
}
