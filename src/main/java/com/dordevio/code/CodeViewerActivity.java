/*
 * Shows a source file as highlighted HTML: onCreate reads the file named by the "path" extra with
 * FileTextLoader, passes its text and the "type" extra to SyntaxHighlighter.highlight, wraps the
 * result in <html><pre> and loads it into the WebView. onPause and onResume call MobclickAgent
 * after the superclass method.
 */
package com.dordevio.code;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dordevio.R;
import com.umeng.analytics.MobclickAgent;

public class CodeViewerActivity extends Activity{
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		// The same "path" extra that names the file to read also serves as the window title.
		setTitle(getIntent().getExtras().getString("path"));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.code);
		
		final WebView mWebView = (WebView) findViewById(R.id.webview);
        final WebSettings webSettings = mWebView.getSettings();

        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true); 
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);      
        
        mWebView.loadDataWithBaseURL("about:blank", "<html><pre>" + 
        		SyntaxHighlighter.highlight
        		(FileTextLoader.readFile(getIntent().getExtras().getString("path")), 
        				getIntent().getExtras().getInt("type")) + "</pre></html>", 
        		"text/html", "utf-8", "");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
