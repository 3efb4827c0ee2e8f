/*
 * Help screen built on MainActivity's shared setup: it loads the help layout, runs initViews,
 * titles the page and shows the default back button.
 */
package com.dordevio.activity;

import android.os.Bundle;

import com.dordevio.R;

/**
 * 使用帮助: a page of help text with a back button.
 */
public class HelpActivity extends MainActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		initViews(this);
		setTitle(R.string.help);
		showDefaultLeftButton();
	}
}
