/*
 * Feeds the download list. Each row shows a record's name and progress, and either start and stop
 * buttons or, when progress reads 100.00%, an open button. Rows are recycled through
 * DownloadViewHolder, whose listeners reach back here for downloadManager, handler and context.
 * openBook detects a file's encoding, stores it in ReaderSettings and starts ReadBookActivity.
 */
package com.dordevio.shelf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dordevio.R;
import com.dordevio.activity.ReadBookActivity;
import com.dordevio.reader.ReaderSettings;
import com.dordevio.util.EncodingDetector;
import com.dordevio.util.ImageLoader;
import com.dordevio.util.BookFileReader;
import com.caldanex.open.Caldanex;

import java.util.ArrayList;
import java.util.List;

public class DownloadListAdapter extends BaseAdapter {
	/**
	 * Replaced by the caller's list in the constructor, which the adapter then reads directly.
	 */
	private List<DownloadRecord> records = new ArrayList<DownloadRecord>();
	Caldanex.DownloadManager downloadManager;
	Context context;
	Handler handler;
	private LayoutInflater inflater;

	private ImageLoader imageLoader;

	private BookFileReader reader;

	private String encoding;

	public DownloadListAdapter(List<DownloadRecord> records, Context context,
			Handler handler, Caldanex.DownloadManager dm, ImageLoader imageLoader) {
		super();
		this.records = records;
		this.downloadManager = dm;
		this.context = context;
		this.imageLoader = imageLoader;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		DownloadViewHolder holder;
		// A recycled row keeps its holder in the view tag, so lookups and listener setup happen
		// once per row view.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_download, null);
			holder = new DownloadViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (DownloadViewHolder) convertView.getTag();
		}

		// A failing bind is only logged, and the row is still returned with whatever it showed
		// before.
		try {
			bind(holder, position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	private void bind(DownloadViewHolder holder, int position) {
		DownloadRecord record = records.get(position);
		holder.title.setText("《" + record.getName() + "》" + "\n"
				+ record.getProgress());
		// Only this exact string counts as finished; any other value, null included, shows start
		// and stop.
		if ("100.00%".equalsIgnoreCase(record.getProgress())) {
			holder.startButton.setVisibility(View.INVISIBLE);
			holder.stopButton.setVisibility(View.INVISIBLE);
			holder.openButton.setVisibility(View.VISIBLE);

		} else {
			holder.openButton.setVisibility(View.INVISIBLE);
			holder.startButton.setVisibility(View.VISIBLE);
			holder.stopButton.setVisibility(View.VISIBLE);
		}

		// Every button and the cover carry the current record, so a recycled row's listeners act
		// on the record now shown.
		holder.startButton.setTag(record);
		holder.stopButton.setTag(record);
		holder.openButton.setTag(record);
		holder.cover.setTag(record);
		if (record.getThumb() != null) {
			imageLoader.loadImage(record.getThumb(), true, holder.cover);
		} else {
			// Cleared so that a recycled row does not keep an earlier record's cover.
			holder.cover.setImageDrawable(null);
		}
	}

	void openBook(String fileName, String url) {
		// 读取文件开头用于判断编码
		byte[] b = new byte[400];
		// A failed read is only logged, and detection still runs on whatever the buffer holds.
		try {
			reader = new BookFileReader(fileName);
			reader.read(b);
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		EncodingDetector detector = new EncodingDetector();
		encoding=EncodingDetector.ENCODINGS[detector.detect(b)];
		// Static reader state, set before the activity starts: the detected encoding and a start
		// offset of 0.
		ReaderSettings.encoding=encoding;
		ReaderSettings.pageStart=0;
		
		Intent openIntent = new Intent(context,
				ReadBookActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("fileName", fileName);
		bundle.putString("url", url);
		openIntent.putExtras(bundle);
		context.startActivity(openIntent);
	}

}
