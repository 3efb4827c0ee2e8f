/*
 * Opens a tapped chapter in ReadBookActivity. It reads the chapter's path, encoding, url and page,
 * then sets the global ReaderSettings encoding and start page. The reader is started with the
 * path, plus the url when there is one, in the intent extras. If the file is missing, only a toast
 * is shown.
 */
package com.dordevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.R;
import com.dordevio.reader.ReaderSettings;
import com.dordevio.util.BookFileReader;
import com.dordevio.util.EncodingDetector;

class ChapterItemClickListener implements AdapterView.OnItemClickListener {
	
	final ChapterActivity activity;
	
	ChapterItemClickListener(ChapterActivity activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		String path=activity.chapters.get(position).path;//每个path代表一个章节
		String code=activity.chapters.get(position).code;//获取编码
		String url=activity.chapters.get(position).url;
		int page=activity.chapters.get(position).page;
		//如果检查到sd卡的缓存文件在，则直接打开
		if(activity.fileExists(path)){
			//如果编码还没有获取,则检测一遍
			if(TextUtils.isEmpty(code)){
				//读取文件头400字节检测编码
				byte[] bodyBytes=new byte[400];
				// If opening or reading fails, the exception is printed and detection still runs
				// on the 400-byte buffer, which starts out all zero.
				try{
					activity.bookStore=new BookFileReader(path);
					activity.bookStore.read(bodyBytes);
					activity.bookStore.close();
				}catch(Exception e){
					e.printStackTrace();
				}
				EncodingDetector detector=new EncodingDetector();
				// detect returns an index into EncodingDetector.ENCODINGS, which the next line
				// uses to pick the encoding name.
				int en_index=detector.detect(bodyBytes);//检测文本编码
				String encoding=EncodingDetector.ENCODINGS[en_index];//与detect中对应
				ReaderSettings.encoding=encoding;//给全局的编码设置上
				
			}else{
				ReaderSettings.encoding=code;//给全局的编码设置上
			}
			
			Intent intent = new Intent(activity,
					ReadBookActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("fileName", path);//文件的名字
			if(!TextUtils.isEmpty(url)){
				bundle.putString("url", url);
			}
			// The encoding and start page travel as static settings rather than extras, so both
			// are set before startActivity.
			ReaderSettings.pageStart = page;//设置起始页
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}else{
			activity.showToast(R.string.bookachapter_no_sdcard);
		}
		
	}

}
