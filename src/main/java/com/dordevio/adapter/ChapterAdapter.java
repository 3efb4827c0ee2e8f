/*
 * Lists saved Chapter records in caldanex_file_list rows, each showing a trimmed preview and a
 * progress percentage. The percentage is the chapter's page value divided by the current length of
 * the file at its path, read from disk on every bind. Child views are cached in a ChapterHolder on
 * the row's tag.
 */
package com.dordevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.provider.Chapter;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class ChapterAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<Chapter> chapters;

	public ChapterAdapter(Context context, List<Chapter> chapters) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.chapters = chapters;
	}

	@Override
	public int getCount() {
		return chapters.size();
	}

	@Override
	public Object getItem(int position) {
		return chapters.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChapterHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.caldanex_file_list, null);
			holder = new ChapterHolder();
			// The preview goes into the caldanex_file_size view and the progress into
			// caldanex_file_name.
			holder.previewView = (TextView) convertView.findViewById(R.id.caldanex_file_size);
			holder.progressView = (TextView) convertView.findViewById(R.id.caldanex_file_name);
			convertView.setTag(holder);
		} else {
			holder = (ChapterHolder) convertView.getTag();
		}
		// reading progress as a share of the file length
		File fileActual = new File((chapters.get(position)).path);
		// File.length() returns 0 for a missing file, which turns the ratio below into Infinity,
		// or NaN when page is also 0.
		long size = fileActual.length();
		// Multiplying by 1.0 makes the division floating point: page 2500 in a 10000-byte file
		// gives 0.25.
		float rate = (float) (chapters.get(position).page * 1.0 / size);
		DecimalFormat df = new DecimalFormat("#0.00");
		// "#0.00" keeps two decimals and at least one integer digit, so 0.25 becomes "25.00" and
		// 0.005 becomes "0.50".
		String percent = df.format(rate * 100);
		String progress = percent + "%";
		holder.progressView.setText(context.getResources().getString(R.string.progress) + ":"
				+ progress);
		// trim drops leading and trailing whitespace from the preview before display.
		holder.previewView.setText(chapters.get(position).preview.trim());
		
		return convertView;
	}
}
