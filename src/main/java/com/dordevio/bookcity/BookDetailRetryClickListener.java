/*
 * Handles the retry button of the failed-download dialog. It rebuilds activity.bookLinks from the
 * book's txt, rar and zip link lists. If any links result, it opens the download popup centred on
 * popupAnchor with its animation style.
 */
package com.dordevio.bookcity;

import com.dordevio.R;
import android.content.DialogInterface;
import android.view.Gravity;

/**
* 监听当有多个下载地址的时候，用户是否选择尝试其他下载地址的选项框的点击事件
* 
* ClassName BookDetailRetryClickListener
*/
class BookDetailRetryClickListener implements DialogInterface.OnClickListener{
	private final BookDetailHandler handler;
	
	BookDetailRetryClickListener(BookDetailHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// bookLinks is cleared first so repeated retries do not stack duplicates. With no book or
		// no links, the method returns leaving it empty.
		handler.activity.bookLinks.clear();
		if (handler.activity.book == null || handler.activity.book.getLinks() == null) {
			return;
		} else {
			// Each format list is added only when non-null, in the order txt, rar, zip, which
			// fixes their order in the popup.
			if (handler.activity.book.getLinks().getTxt() != null)
				handler.activity.bookLinks.addAll(handler.activity.book.getLinks().getTxt());
			if (handler.activity.book.getLinks().getRar() != null)
				handler.activity.bookLinks.addAll(handler.activity.book.getLinks().getRar());
			if (handler.activity.book.getLinks().getZip() != null)
				handler.activity.bookLinks.addAll(handler.activity.book.getLinks().getZip());
		}
		// If no links were gathered, a toast is shown and the popup is not opened.
		if (handler.activity.bookLinks.size() == 0) {
			handler.activity.showToast(R.string.download_link_unavaliable);
		} else {
			handler.activity.showDownloadPopup();
			handler.activity.downloadPopup.setAnimationStyle(R.style.popWindow_anim_style);
			handler.activity.downloadPopup.showAtLocation(handler.activity.popupAnchor, Gravity.CENTER, 0, 0);
		}
	}
}
