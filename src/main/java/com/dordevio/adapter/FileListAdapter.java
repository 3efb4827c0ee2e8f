/*
 * Shows a file browser's entries in ListView rows, reading each row's marker from names and its
 * file from paths at the same position. getView reuses recycled rows through a FileViewHolder and
 * returns the row unfilled when paths is null or empty. It turns the markers b1 and b2 into back
 * rows. Other entries get a name, a size or directory label, a last-modified date, and an icon
 * chosen first by directory status and then by suffix.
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FileListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	
	/**
	 * The caller's lists replace these in the constructor and are held by reference; both are
	 * indexed by the same position, so paths must be at least as long as names.
	 */
	private List<String> names = new ArrayList<String>();
	private List<String> paths = new ArrayList<String>();
	
	private Drawable backIcon;
	private Drawable folderIcon;
	private Drawable textIcon;
	private Drawable archiveIcon;
	private Drawable javaIcon;
	private Drawable cIcon;
	private Drawable headerIcon;
	private Drawable fileIcon;

	
	public FileListAdapter(Context context, List<String> names, List<String> paths) {
		inflater = LayoutInflater.from(context);
		this.names = names;
		this.paths = paths;
		
		// Each drawable is loaded once here, and the same instance is set on every row that needs
		// it.
		backIcon = context.getResources().getDrawable(R.drawable.file_browser_back_icon);
		folderIcon = context.getResources().getDrawable(R.drawable.folder_icon);
		textIcon = context.getResources().getDrawable(R.drawable.text_icon);
		archiveIcon = context.getResources().getDrawable(R.drawable.archive_icon);
		javaIcon = context.getResources().getDrawable(R.drawable.java_icon);
		cIcon = context.getResources().getDrawable(R.drawable.c_icon);
		headerIcon = context.getResources().getDrawable(R.drawable.header_icon);
		fileIcon = context.getResources().getDrawable(R.drawable.file_icon);
	}

	/**
	 * 返回文件的大小格式化字符串
	 * 
	 * @param l
	 *            文件的大小，以byte为单位
	 * @return
	 */
	public String formatSize(long l) {
		// Uses 1024-based steps and the largest unit the size reaches: 1023 gives 1023 B, 1536
		// gives 1.50 KB and 3221225472 gives 3.00 GB; the decimal sign follows the default locale.
		long kiloByte = 1024;
		long megaByte = kiloByte * 1024;
		long gigaByte = megaByte * 1024;
		if (l < kiloByte)
			return String.format("%d B", (int) l);
		else if (l < megaByte)
			return String.format("%.2f KB", (float) l / kiloByte);
		else if (l < gigaByte)
			return String.format("%.2f MB", (float) l / megaByte);
		else
			return String.format("%.2f GB", (float) l / gigaByte);
	}

	public int getCount() {
		return names.size();
	}

	public Object getItem(int position) {
		return names.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		FileViewHolder holder;

		if (convertView == null) {
			view = inflater.inflate(R.layout.list_view_item, null);
			holder = new FileViewHolder(this);
			holder.title = (TextView) view.findViewById(R.id.TITLE);
			holder.icon = (ImageView) view.findViewById(R.id.ICON);
			holder.detail = (TextView) view.findViewById(R.id.DETAIL);
			holder.date = (TextView) view.findViewById(R.id.DATE);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (FileViewHolder) view.getTag();

		}
		//如果列表为空直接return一个还什么都没有填的view
		if(paths == null || paths.size() == 0)
			return view;
			
		File file = new File(paths.get(position).toString());
		// The markers b1 and b2 become back-to-root and up-one-level rows with the back icon;
		// detail and date are cleared so a recycled row shows nothing stale.
		if (names.get(position).toString().equals("b1")) {
			holder.title.setText("返回根目录");
			holder.icon.setImageDrawable(backIcon);
			holder.detail.setText("");
			holder.date.setText("");
		} else if (names.get(position).toString().equals("b2")) {
			holder.title.setText("返回上一级");
			holder.icon.setImageDrawable(backIcon);
			holder.detail.setText("");
			holder.date.setText("");
		} else {
			// File.lastModified returns 0 for a missing file, so such a row shows the epoch in
			// local form.
			long modDate =  file.lastModified();
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(modDate);
			Date date = calendar.getTime();
			String lastDate = date.toLocaleString();
			
			String fileName	 = file.getName();
			holder.title.setText( fileName);
			
			// Takes the text after the last dot, lowercased, so Notes.TXT gives txt. A name with
			// no dot gives the whole name, so a file named c or h gets the C or header icon.
			String fileSuffix = fileName.substring(
					fileName.lastIndexOf(".")+1, fileName.length()).toLowerCase();
			
			// The size is computed before the type check, but directory rows show the Direction
			// string instead.
			String fileSize = formatSize(file.length());
			
			// Directories are checked first, so a folder named backup.zip still gets the folder
			// icon.
			if (file.isDirectory()) {
				holder.icon.setImageDrawable(folderIcon);
				holder.detail.setText(R.string.Direction);
				holder.date.setText(lastDate);
			} 
			//判断文件后缀名
			else if( "txt".equalsIgnoreCase(fileSuffix) ||
					"ttf".equalsIgnoreCase(fileSuffix)){
				holder.icon.setImageDrawable(textIcon);
				holder.detail.setText(fileSize);
				holder.date.setText(lastDate);
			}
			else if( "rar".equalsIgnoreCase(fileSuffix) || 
					"zip".equalsIgnoreCase(fileSuffix)){
				holder.icon.setImageDrawable(archiveIcon);
				holder.detail.setText(fileSize);
				holder.date.setText(lastDate);
			}
			else if ( "java".equalsIgnoreCase(fileSuffix)){
				holder.icon.setImageDrawable(javaIcon);
				holder.detail.setText(fileSize);
				holder.date.setText(lastDate);
			}
			else if ( "c".equalsIgnoreCase(fileSuffix) || 
					fileSuffix.equalsIgnoreCase("cpp")){
				holder.icon.setImageDrawable(cIcon);
				holder.detail.setText(fileSize);
				holder.date.setText(lastDate);
			}
			else if ( "h".equalsIgnoreCase(fileSuffix))
			{
				holder.icon.setImageDrawable(headerIcon);
				holder.detail.setText(fileSize);
				holder.date.setText(lastDate);
			}
			
			else {
				holder.icon.setImageDrawable(fileIcon);
				holder.detail.setText(fileSize);
				holder.date.setText(lastDate);
			}
		}

		return view;
	}

}
