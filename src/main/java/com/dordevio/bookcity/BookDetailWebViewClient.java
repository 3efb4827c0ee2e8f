/*
 * WebViewClient that loads every requested URL in the same WebView and returns true, so navigation
 * never goes to an outside app. The handler reference is kept but not read here.
 */
package com.dordevio.bookcity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the hidden detail page's navigation inside its WebView.
 */
class BookDetailWebViewClient extends WebViewClient {

	final BookDetailHandler handler;

	BookDetailWebViewClient(BookDetailHandler handler) {
		this.handler = handler;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
