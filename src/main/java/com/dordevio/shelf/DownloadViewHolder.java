/*
 * Caches one download row's cover, title and three buttons, and gives each button a listener that
 * holds this holder, through which the listener reaches the adapter and the row's current record.
 */
package com.dordevio.shelf;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordevio.R;

/**
 * view holder
 *
 */
class DownloadViewHolder {
    final DownloadListAdapter adapter;

    ImageView cover;
    TextView title;

    Button startButton;
    Button stopButton;
    Button openButton;

    DownloadViewHolder(DownloadListAdapter adapter, View v) {
        this.adapter = adapter;
        this.cover = (ImageView) v.findViewById(R.id.CoverLeft);
        this.title = (TextView) v.findViewById(R.id.title);
        this.startButton = (Button) v.findViewById(R.id.StartDownload);
        this.stopButton = (Button) v.findViewById(R.id.StopDownload);
        this.openButton =  (Button) v.findViewById(R.id.open); 
        
        // Listeners are attached only once here; the record they act on comes from the button tags
        // set on each bind.
        this.openButton.setOnClickListener(new OpenClickListener(this));
        this.stopButton.setOnClickListener(new StopClickListener(this));
        this.startButton.setOnClickListener(new StartClickListener(this));
    }
}
