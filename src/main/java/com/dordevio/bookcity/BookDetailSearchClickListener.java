/*
 * Handles the dialog's search button by opening OnlineActivity on an external web search page
 * keyed by the URL-encoded book name.
 */
package com.dordevio.bookcity;

import android.content.DialogInterface;
import android.content.Intent;

import com.dordevio.activity.OnlineActivity;

import java.net.URLEncoder;

/**
 * 监听当有多个下载地址的时候，用户是否选择尝试其他下载地址的选项框的点击事件
 * 将用户导向宜搜
 * 
 * ClassName BookDetailSearchClickListener
 */
class BookDetailSearchClickListener implements DialogInterface.OnClickListener {
	
	private final BookDetailHandler handler;
	
	BookDetailSearchClickListener(BookDetailHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(handler.activity, OnlineActivity.class);
		// activity.book must be non-null here, since its name is read without a check.
		intent.putExtra("url", "http://ad2.easou.com:8080/j10ad/ea2.jsp?channel=11&wver=t&cid=YOUR_CID&key="
				+ URLEncoder.encode(handler.activity.book.getName()));
		// Unlike the other OnlineActivity launches in this package, this one also passes isShowAd
		// as true.
		intent.putExtra("isShowAd", true);
		handler.activity.startActivity(intent);
	}
}
