/*
 * Caches the single TextView of a TrendsAdapter row, with a reference back to that adapter.
 */
package com.dordevio.adapter;

import android.widget.TextView;

class PlainTextViewHolder {
    TextView textView;

    final TrendsAdapter owner;

    PlainTextViewHolder(TrendsAdapter adapter){
        owner = adapter;
    }
}
