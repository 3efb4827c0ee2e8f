package com.dordevio.activity;

import android.os.Bundle;

import com.dordevio.R;

/**
 * 书架
 */
public class HomeActivity extends MainActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homeactivity);
		initViews(this);
		setupMainTabs();
	}
}
