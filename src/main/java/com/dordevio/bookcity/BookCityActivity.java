package com.dordevio.bookcity;

import android.os.Bundle;

import com.dordevio.R;
import com.dordevio.activity.MainActivity;

/**
 * 书城
 */
public class BookCityActivity extends MainActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookcity_screen);
		initViews(this);
		setupMainTabs();
		setupBookTabs();
	}
}
