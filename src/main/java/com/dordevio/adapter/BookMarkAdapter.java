/*
 * Backs a list of BookMarkRecord entries, one row per record, showing the name and a progress
 * percentage. getView reuses a row's BookMarkHolder through the view tag. Progress is the record's
 * page value divided by the current length of the file at its path, so the file length is read
 * from disk on every bind.
 */
package com.dordevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.provider.BookMarkRecord;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Lists bookmarked local files with their reading progress.
 */
public class BookMarkAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<BookMarkRecord> files;

	public BookMarkAdapter(Context context, List<BookMarkRecord> files) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.files = files;
	}

	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are only positions, so they change whenever the list is reordered or shrinks.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BookMarkHolder holder = null;
		if (convertView == null) {
			// Inflated with a null parent, so the root layout params of the row layout are not
			// applied.
			convertView = inflater.inflate(R.layout.caldanex_file_list, null);
			holder = new BookMarkHolder(this);
			holder.progressView = (TextView) convertView.findViewById(R.id.caldanex_file_size);
			holder.nameView = (TextView) convertView.findViewById(R.id.caldanex_file_name);
			convertView.setTag(holder);
		} else {
			holder = (BookMarkHolder) convertView.getTag();
		}
		// reading progress as a share of the file length
		File fileActual = new File(files.get(position).path);
		// A missing file has length 0 and shows 0%.
		long size = fileActual.length();
		// page is divided as a double, then narrowed to float. Nothing caps the result at 1, so an
		// offset beyond the file length shows more than 100%.
		float rate = size == 0 ? 0 : (float) (files.get(position).page * 1.0 / size);
		DecimalFormat df = new DecimalFormat("#0.00");
		// Offset 512 in a 2048-byte file gives 0.25, shown as "25.00%". "#0.00" always keeps two
		// decimals.
		String percent = df.format(rate * 100);
		String progress = percent + "%";
		holder.progressView.setText(context.getResources().getString(R.string.progress) + ":"
				+ progress);
		holder.nameView.setText(files.get(position).names);
		return convertView;
	}
}
