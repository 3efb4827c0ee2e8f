/*
 * Opens a file handed over by a VIEW intent and routes it by extension to a code viewer or to the
 * book reader. handleViewIntent runs on every onResume. It turns the decoded data URI into a path
 * and starts CodeViewerActivity with type 1 for java or 2 for c, h and cpp, or calls openTextBook
 * for txt, then finishes this activity. openTextBook detects the encoding from the first bytes and
 * stores it in ReaderSettings before ReadBookActivity opens.
 */
package com.dordevio.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dordevio.code.CodeViewerActivity;
import com.dordevio.reader.ReaderSettings;
import com.dordevio.util.BookFileReader;
import com.dordevio.util.EncodingDetector;
import android.util.Log;

import java.io.File;

/**
 * 打开外部文件的Activity，支持的打开文件类型有txt、java、c、h和cpp类型.
 */
public class OpenBooksActivity extends MainActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		initViews(this);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Only the first 400 bytes are read, and the encoding is detected from that sample.
	 */
	private void openTextBook(String filename) {
		BookFileReader reader = null;
		byte[] contentBytes = new byte[400];

		try {
			reader = new BookFileReader(filename);
			reader.read(contentBytes);
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 获取编码格式
		EncodingDetector dtc = new EncodingDetector();
		int encodingType = dtc.detect(contentBytes);
		// 设置编码格式
		ReaderSettings.encoding = EncodingDetector.ENCODINGS[encodingType];
		ReaderSettings.pageStart = 0;// 初始位置
		// 设置根目录
		File file = new File(filename);
		if (file.getParent() != null) {
			// The file's folder is saved as root_path in preferences; a bare name with no parent
			// leaves that key unchanged.
			preferences.edit()
					.putString("root_path", file.getParent())
					.commit();
		}

		Intent intent = new Intent(this, ReadBookActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("fileName", filename);
		intent.putExtras(bundle);
		OpenBooksActivity.this.startActivity(intent);
	}

	private void handleViewIntent() {
		Intent intent = this.getIntent();
		// 打开方式的Intent
		String action = intent.getAction();
		if (Intent.ACTION_VIEW.equals(action)) {
			String path = Uri.decode(intent.getDataString());
            String filePath = "";
            
            try {
            	 filePath = path.replace("file://", "").trim();
            	 Log.e("filename",path+"and====="+ filePath);
            	
            }catch(Exception e) {
            	e.printStackTrace();
            }
            
			
			File temp = new File(filePath);

			if (!temp.isDirectory()) {

				String filename = temp.getName();
				// lastIndexOf returns -1 when there is no dot, giving position 0, so the whole
				// name becomes the type; "Notes.TXT" gives "txt".
				int position = filename.lastIndexOf(".") + 1;
				String type = filename.substring(position, filename.length());
				type = type.toLowerCase();
				if ("java".equalsIgnoreCase(type)) {
					Intent intent2 = new Intent(OpenBooksActivity.this,
							CodeViewerActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("path", temp.getAbsolutePath());
					bundle.putInt("type", 1);// 表示为Java类型
					intent2.putExtras(bundle);
					OpenBooksActivity.this.startActivity(intent2);
				} else if ("c".equalsIgnoreCase(type)
						|| "h".equalsIgnoreCase(type)
						|| "cpp".equalsIgnoreCase(type)) {
					Intent intent2 = new Intent(OpenBooksActivity.this,
							CodeViewerActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("path", temp.getAbsolutePath());
					bundle.putInt("type", 2);// 表示为C/C++类型
					intent2.putExtras(bundle);
					OpenBooksActivity.this.startActivity(intent2);
				} else if ("txt".equalsIgnoreCase(type)) {
					openTextBook(filePath);
				} else {
					showToast("暂不支持的文件类型！");
				}
			}

			// Finishes after every VIEW intent, including directories and unsupported types.
			OpenBooksActivity.this.finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		handleViewIntent();
	}
}
