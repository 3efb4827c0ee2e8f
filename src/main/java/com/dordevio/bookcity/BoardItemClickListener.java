/*
 * Handles taps on BoardActivity's board list by opening BoardSecondActivity. The tapped board's id
 * and name are passed as the extras boardId and name.
 */
package com.dordevio.bookcity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 监听 BoardActivity 中的列表项的点击事件,开启访问 BoardSecondActivity 的意图
 * 
 * ClassName BoardItemClickListener
 */
class BoardItemClickListener implements AdapterView.OnItemClickListener {

	private final BoardActivity activity;
	
	BoardItemClickListener(BoardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, BoardSecondActivity.class);
		Bundle bundle = new Bundle();
		// position indexes activity.boardList directly, so the list order must match the rows
		// shown. The long id is narrowed to int for the extra.
		bundle.putInt("boardId",(int)activity.boardList.get(position).getId());
		bundle.putString("name", activity.boardList.get(position).getName());
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
