/*
 * Opens the tapped entry by its type. A directory becomes currentPath and is loaded into the list.
 * Other files are sent by extension to the code viewer, archive extraction, openBook or a fallback
 * dialog. The chosen file stays in activity.selectedFile, and the viewer's arguments stay in
 * activity.savedExtras.
 */
package com.dordevio.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.R;
import com.dordevio.code.CodeViewerActivity;

import java.io.File;

class FileListItemOpenListener implements AdapterView.OnItemClickListener 
{
	final FileListActivity activity;
	
	FileListItemOpenListener(FileListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.selectedFile = new File(activity.paths.get(position));
		if (activity.selectedFile.isDirectory())
		{
			// Taps are resolved through paths, so paths must stay in the same order as the
			// adapter's rows.
			activity.currentPath = activity.paths.get(position);
			activity.loadDirectory(activity.currentPath);
			activity.fileList.setAdapter(activity.adapter);
		}
		else
		{
			// file extension in lower case
			String fileName = activity.selectedFile.getName();
			// With no dot, lastIndexOf gives -1 and the whole name is kept, so "Makefile" becomes
			// "makefile" and falls through to the dialog, while "Notes.TXT" becomes "txt".
			fileName = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
			if ("java".equalsIgnoreCase(fileName))
			{
				Intent intent = new Intent();
				intent.setClass(activity, CodeViewerActivity.class);
				activity.savedExtras = new Bundle();
				activity.savedExtras.putString("path", activity.selectedFile.getAbsolutePath());
				// The java extension sends type 1 to CodeViewerActivity, while c, h and cpp send
				// type 2.
				activity.savedExtras.putInt("type", 1);
				intent.putExtras(activity.savedExtras);
				activity.startActivity(intent);
			}
			else if ("c".equalsIgnoreCase(fileName) || "h".equalsIgnoreCase(fileName) || "cpp".equalsIgnoreCase(fileName))
			{
				Intent intent = new Intent();
				intent.setClass(activity, CodeViewerActivity.class);
				activity.savedExtras = new Bundle();
				activity.savedExtras.putString("path", activity.selectedFile.getAbsolutePath());
				activity.savedExtras.putInt("type", 2);
				intent.putExtras(activity.savedExtras);
				activity.startActivity(intent);
			}
			else if ("zip".equalsIgnoreCase(fileName) || "rar".equalsIgnoreCase(fileName))
			{
				// Zip and rar archives go to extractArchive, with the loading view shown first.
				activity.showLoading();
				activity.extractArchive(activity.selectedFile);
			}
			else if ("txt".equalsIgnoreCase(fileName))
			{
				// Only .txt files open directly as books, by absolute path.
				activity.openBook(activity.selectedFile.getAbsolutePath());
			}
			else
			{
				// Any other extension gets a dialog saying the format is not supported, which offers
				// to open it with the system or as text.
				new AlertDialog.Builder(activity)
				  .setIcon(R.drawable.tanhao)  
				  .setTitle(R.string.format_not_support)
				  .setMessage(R.string.format_support_later)
				  .setPositiveButton(R.string.filelist_open_method_system, new FileOpenListener(this))
				  .setNegativeButton(R.string.filelist_open_method_content, new FileActionListener(this))
				  .show();				
			}
		}	
	}
}
