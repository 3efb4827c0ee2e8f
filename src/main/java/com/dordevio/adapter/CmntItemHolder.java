/*
 * Caches the user, source and content views of one comment row for CmntItemAdapter.
 */
package com.dordevio.adapter;

import android.widget.TextView;

class CmntItemHolder {
	final CmntItemAdapter adapter;
	CmntItemHolder(CmntItemAdapter adapter){
		this.adapter = adapter;
	}
	TextView userView;
	TextView sourceView;
	TextView contentView;
}
