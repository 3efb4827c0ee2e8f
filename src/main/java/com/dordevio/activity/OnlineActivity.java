/*
 * Web screen built on MainActivity's setup: it enables JavaScript and loads the url extra into a
 * single WebView.
 */
package com.dordevio.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dordevio.R;

/**
 * Shows the web page of extra "url" (reading online, comments, easou search).
 */
public class OnlineActivity extends MainActivity {

	WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_activity);
		initViews(this);
		setTitle(R.string.common_bottom_online);
		showDefaultLeftButton();
		webView = (WebView) findViewById(R.id.OnlineWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps followed links inside this WebView instead of handing them
		// to a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
