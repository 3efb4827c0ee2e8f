/*
 * Caches a StringListAdapter row's TextView so that getView finds it only once, at inflation.
 */
package com.dordevio.adapter;

import android.widget.TextView;

class StringViewHolder {
    TextView textView;

    final StringListAdapter owner;

    StringViewHolder(StringListAdapter adapter){
        owner = adapter;
    }
}
