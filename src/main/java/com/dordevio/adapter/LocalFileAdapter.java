/*
 * Lists local files in ListView rows, all with the same text icon, showing each file's name,
 * formatted size and last-modified date. getView reuses recycled rows through a
 * LocalFileViewHolder and reads the file from paths at the row's position. getCount and getItem
 * use names, so the two lists must line up.
 */
package com.dordevio.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordevio.R;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LocalFileAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	
	private List<String> names;
	private List<String> paths;
	
	private Drawable icon;
	/**
	 * A single Calendar is reused by every getView call to turn the timestamp into a Date;
	 * Calendar is not thread-safe, so rows must be bound on one thread.
	 */
	Calendar calendar = Calendar.getInstance();
	
	public LocalFileAdapter( Context context, List<String> names, List<String> paths){
		inflater = LayoutInflater.from(context);
		this.names = names;
		this.paths = paths;
		
		icon = context.getResources().getDrawable(
				R.drawable.text_icon);
	}
	
	/**
	 * 返回文件的大小格式化字符串
	 * @param l  文件的大小，以byte为单位
	 * @return
	 */
	public String formatSize(long l){
		// Uses the same 1024-based steps as FileListAdapter.formatSize: 2621440 bytes gives 2.50
		// MB and 500 gives 500 B.
		long kiloByte = 1024;
		long megaByte = kiloByte * 1024;
		long gigaByte = megaByte * 1024;
		if( l < kiloByte )
			return String.format("%d B", (int)l);
		else if( l < megaByte )
			return String.format("%.2f KB", (float)l/kiloByte);
		else if( l < gigaByte )
			return String.format("%.2f MB", (float)l/megaByte);
		else 
			return String.format("%.2f GB", (float)l/gigaByte);
	}
	
	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		LocalFileViewHolder holder;
		
		if(convertView == null ){
			view = inflater.inflate(R.layout.list_view_item, null);
			holder = new LocalFileViewHolder(this);
			
			holder.title = (TextView)view.findViewById(R.id.TITLE);
			holder.icon  = (ImageView)view.findViewById(R.id.ICON);
			holder.detail = (TextView)view.findViewById(R.id.DETAIL);
			holder.date  = (TextView)view.findViewById(R.id.DATE);
			view.setTag(holder);
		}
		else{
			view = convertView;
			holder = (LocalFileViewHolder)view.getTag();
		}

	
		File file = new File(paths.get(position).toString());
		long modDate = file.lastModified();
		calendar.setTimeInMillis(modDate);
		Date date = calendar.getTime();
		// A missing file has a lastModified of 0, so its row shows the epoch in local form.
		String lastDate = date.toLocaleString();
		
		
		
		holder.title.setText( file.getName());
		holder.icon.setImageDrawable(icon);
		holder.detail.setText(formatSize(file.length()));
		holder.date.setText(lastDate);
		
		return view;
	}


}
