/*
 * Receives adapter callbacks and records each one as a short text line in events, logging it as
 * well. The four-argument requestAdSuccess drops width and height and records like the
 * two-argument one.
 */
package com.ixvera.kanshu.controller;

import android.view.ViewGroup;

import com.ixvera.kanshu.model.obj.Ration;
import com.ixvera.kanshu.util.L;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner core: hears what its adapters report (results, play ends, clicks) and keeps the record
 * in events.
 */
public class KanshuCore {
	/**
	 * Lines are appended in arrival order, e.g. requestAdSuccess(view, 44) adds "success 44"; the
	 * list has no locking.
	 */
	public final List<String> events = new ArrayList<String>();

	protected void record(String event) {
		L.d("AdsMOGO SDK", "core " + event);
		events.add(event);
	}

	public void requestAdFail(ViewGroup view) {
		record("fail");
	}

	public void requestAdSuccess(ViewGroup view, int network) {
		record("success " + network);
	}

	public void requestAdSuccess(ViewGroup view, int network, int width, int height) {
		requestAdSuccess(view, network);
	}

	public void playEnd() {
		record("play end");
	}

	public void ErrorPlayEnd() {
		record("error play end");
	}

	public void countClick(Ration ration) {
		record("click " + ration.name);
	}
}
