/*
 * Caches the preview and progress views of one chapter row for ChapterAdapter.
 */
package com.dordevio.adapter;

import android.widget.TextView;

class ChapterHolder {
	TextView previewView;
	TextView progressView;
}
