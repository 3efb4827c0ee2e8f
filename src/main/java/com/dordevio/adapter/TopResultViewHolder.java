/*
 * Holds the name TextView of one TopResultAdapter row, found once when the row is inflated.
 */
package com.dordevio.adapter;

import android.widget.TextView;

class TopResultViewHolder {

    TextView nameView;

    final TopResultAdapter owner;

    TopResultViewHolder(TopResultAdapter adapter){
        owner = adapter;
    }
}
