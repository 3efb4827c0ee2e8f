/*
 * Opens TopDetailActivity for the tapped ranking group. The ids and names of the group's
 * sub-rankings are copied into two parallel arrays, passed as the match and names extras.
 */
package com.dordevio.bookcity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.caldanex.TopResult;

import java.util.List;

/**
 * 监听 TopActivity 中列表项的点击事件
 * 
 * ClassName TopItemClickListener
 */
class TopItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * Held from construction, so positions must index the same list the ListView shows.
	 */
	private final List<TopResult> results;
	private final TopActivity activity;

	TopItemClickListener(TopActivity activity, List<TopResult> results) {
		this.activity = activity;
		this.results = results;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long rowId) {
		int len = results.get(position).getToplist().size();
		// Both arrays are rebuilt on every tap and stored on the activity. Index i of rankIds and
		// rankNames describes the same sub-ranking; a group of 3 gives two arrays of length 3.
		activity.rankIds = new int[len];
		activity.rankNames = new String[len];
		System.out.print(results.get(position).getToplist().get(0).getId());
		for (int i = 0; i < len; i++) {
			// Each sub-ranking's long id is narrowed to int for the int-array extra.
			activity.rankIds[i] = (int) results.get(position).getToplist().get(i)
					.getId();
			activity.rankNames[i] = results.get(position).getToplist().get(i)
					.getName();
		}
		Intent intent = new Intent(activity, TopDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("name", results.get(position).getName());
		bundle.putIntArray("match", activity.rankIds);
		bundle.putStringArray("names", activity.rankNames);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
