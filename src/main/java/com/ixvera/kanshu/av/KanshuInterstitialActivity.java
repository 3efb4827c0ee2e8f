/*
 * Full-screen activity that plays a video interstitial described by an S2sEntity passed in the
 * intent. onCreate checks the entity and a send-count key. buildVideoView then chooses a cached
 * file or the stream URL, registers the video listeners, and lays out the video, an overlay text
 * and an optional close button. startPlayback starts the video and shows the controls only once.
 * Focus changes pause playback and resume it at the saved position, and onDestroy removes the
 * send-count key from the shared InterstitialCache map.
 */
package com.ixvera.kanshu.av;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.kanshu.itl.InterstitialCache;
import com.ixvera.kanshu.model.obj.S2sEntity;
import com.ixvera.kanshu.util.KanshuUtilTool;
import com.ixvera.kanshu.util.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KanshuInterstitialActivity extends Activity{
	FullScreenVideoView videoView = null;
	TextView overlayText = null;
	ImageView closeButton = null;
	boolean playbackStarted = false;
	/**
	 * -2 means focus has never been lost, so a focus gain does not start the video. A value of 0
	 * or more is the position saved when focus was lost, and -1 means that position has already
	 * been restored.
	 */
	private int seekPosition = -2;
	boolean paused = false;
	private String chineseCharPattern = "[\\u4e00-\\u9fa5]";
	
	boolean canPlay = true;
	
	private S2sEntity s2sEntity;
	/**
	 * Key of this ad in InterstitialCache's map; onCreate requires it and onDestroy removes it.
	 */
	String interstitialSendCount;
	
	Handler handler = new Handler();
	
	/**
	 * Stays empty unless buildVideoView picks a cache file inside /sdcard/MOGO_VIDEO.
	 */
	public String  videoCachePath = "";
	
	/**
	 * 下载文件
	 */
	public static boolean downloadFile(String url,String filePath){
		try {
            URL u = new URL(url);
            HttpURLConnection connection = (HttpURLConnection)u.openConnection();
            
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000); 
            connection.setDoInput(true);
            connection.connect();
            
            try (InputStream fin = connection.getInputStream();
                 FileOutputStream fout = new FileOutputStream(filePath)) {
                byte[] buf = new byte[1024];  
                int len = -1;  
                while((len=fin.read(buf))>0){  
                	fout.write(buf, 0, len);
                }
            }
            return true;
        } 
        catch(IOException e){  
            e.printStackTrace();  
            return false;
        }  
	}

	private void buildVideoView(){
		String videoUrl = s2sEntity.getVideoUrl();
		// Each character that chineseCharPattern matches is replaced by its UTF-8 percent
		// encoding, which turns each such character into three %XX escapes. This happens before
		// Uri.parse and before the MD5 cache key is computed, so both use the encoded URL.
		Pattern pat = Pattern.compile(chineseCharPattern);
		Matcher matcher = pat.matcher(videoUrl);
		while (matcher.find()) {
			for (int i = 0; i <= matcher.groupCount(); i++) {
				try {
					videoUrl = videoUrl.replaceAll(matcher.group(i), URLEncoder.encode(matcher.group(i), "utf-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
    	Uri uri = Uri.parse(videoUrl);
		overlayText = new TextView(this);
		overlayText.setVisibility(View.GONE);
		overlayText.setBackgroundColor(Color.argb(100, 128, 155, 173));
		overlayText.setTextColor(Color.WHITE);

		//闭关按钮
		if(s2sEntity.getVideoClosable() == 1){
			// The close button is built only when the entity's closable flag is 1, and it stays
			// hidden until playback starts.
			closeButton = new ImageView(this);
			closeButton.setVisibility(View.GONE);
			
			try {
				
				//添加close按钮背景图片资源
				InputStream closeButtonPngIs = getClass().getResourceAsStream("/com/ixvera/kanshu/assets/adsmogo_fullad_close.png");
				// The close image is looked up on the class path first, with the app's assets as a
				// fallback.
				if(closeButtonPngIs == null){
					closeButtonPngIs = KanshuUtilTool.readAssetStream(this, "adsmogo_fullad_close.png");
				}
				BitmapDrawable background = new BitmapDrawable(closeButtonPngIs);
				// BitmapDrawable has already decoded the stream, so it can be closed here.
				closeButtonPngIs.close();
				
				
				closeButton.setBackgroundDrawable(background);
			} catch (Exception e) {
				e.printStackTrace();
			}
			closeButton.setOnClickListener(new CloseButtonClickListener(this));
		}

		videoView = new FullScreenVideoView(this);

		RelativeLayout contentView = new RelativeLayout(this);
		MediaController mc = new MediaController(this);
		mc.hide();
		
		if(!TextUtils.isEmpty(s2sEntity.getVideoExt())){

			File videoDir = new File("/sdcard/MOGO_VIDEO");
			if(!videoDir.exists()){
				videoDir.mkdir();
			}
			// Example: for the extension mp4 the path is /sdcard/MOGO_VIDEO/, then the URL's MD5,
			// then .mp4, so repeat plays of one URL map to one file.
			videoCachePath = "/sdcard/MOGO_VIDEO/"+ KanshuUtilTool.getMd5(videoUrl) +"." + s2sEntity.getVideoExt();
			File videoCacheFile = new File(videoCachePath);
			// An extension that would place the file outside the cache directory, for example one
			// containing ../, fails this check. That video is streamed and nothing is cached.
			if(!isInsideDir(videoDir, videoCacheFile)){
				videoCachePath = "";
				videoView.setVideoURI(uri);
			}else if(!videoCacheFile.exists()){
				// On a cache miss the video streams now, while VideoDownloadRunnable starts on a
				// new thread with the URL and the cache path.
				videoView.setVideoURI(uri);
			
				new Thread(new VideoDownloadRunnable(this, videoUrl, videoCachePath)).start();
			}else{
				// A cached file is played from disk instead of the network.
				videoView.setVideoPath(videoCachePath);				
			}
			
		}else{
			videoView.setVideoURI(uri);			
		}
		videoView.setOnErrorListener(new VideoErrorListener(this));

		videoView.setOnPreparedListener(new VideoPreparedListener(this));

		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		
		videoView.setOnTouchListener(new VideoTouchListener(this));

		// The overlay text is placed at the top left and the close button at the top right.
		RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		leftParams.setMargins(0, 2, 2, 0);

		RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		rightParams.setMargins(0, 0, 0, 0);

		// The video is added first so that the close button and the overlay text are drawn above
		// it.
		contentView.addView(videoView);
		if(closeButton != null){
			contentView.addView(closeButton, rightParams);			
		}
		contentView.addView(overlayText, leftParams);
		setContentView(contentView);
	}

	/**
	 * Canonical paths resolve ../ segments and symbolic links before the prefix test. The appended
	 * separator keeps a sibling such as /sdcard/MOGO_VIDEO2 from matching, and any IOException
	 * counts as outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	public final void startPlayback() {
		// Does nothing until buildVideoView has created the views, for example when onCreate has
		// finished early.
		if (videoView == null || overlayText == null) {
			return;
		}
		// playbackStarted makes later calls do nothing, so the playback thread is started at most
		// once.
		if (!playbackStarted) {
			playbackStarted = true;
			
			new PlaybackThread(this).start();
			
			videoView.start();
		
			overlayText.setVisibility(View.VISIBLE);
			if (closeButton != null) {
				closeButton.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so these calls come first
		// in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		try {
			// A failed read or cast of the extra logs an error and ends the activity at once.
			s2sEntity = (S2sEntity) intent.getSerializableExtra("s2s");
		} catch (Exception e) {
			L.e("AdsMOGO SDK","KanshuInterstitialActivity getS2s err:" +e);
			finish();
			return;
		}
		interstitialSendCount = getIntent().getStringExtra("adsMogoInterstitialSendCount");
		// Both the entity and the send-count key are required; without either of them the activity
		// finishes without building any view.
		if(s2sEntity != null && !TextUtils.isEmpty(interstitialSendCount)){
			buildVideoView();
		}else{
			finish();
			L.e("AdsMOGO SDK", "KanshuInterstitialActivity s2s:"+s2sEntity+" and adsMogoInterstitialSendCount:" + interstitialSendCount);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		InterstitialCache.getInstance();
		HashMap map = InterstitialCache.getInterstitialMap();
		// Removes this ad's entry, keyed by interstitialSendCount, when the activity goes away; a
		// missing map or missing key leaves nothing to do.
		if (map != null && map.containsKey(interstitialSendCount)) {
			map.remove(interstitialSendCount);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling super skips Activity's default key handling, the back
		// key included.
		return false;
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			if (videoView != null && seekPosition != -2) {
				// Example: losing focus at 12000 ms saves 12000. Regaining focus seeks there and
				// sets seekPosition to -1, so a later focus gain resumes without seeking.
				if (seekPosition >= 0) {
					videoView.seekTo(seekPosition);
					seekPosition = -1;
				}
				overlayText.setVisibility(View.VISIBLE);
				if (closeButton != null) {
					closeButton.setVisibility(View.VISIBLE);
				}
				videoView.start();
				paused = false;
			}
		} else {
			// The position is saved before pausing so that the resume branch can seek back to it;
			// the overlay and close button stay hidden while paused.
			if (videoView != null) {
				overlayText.setVisibility(View.GONE);
				if (closeButton != null) {
					closeButton.setVisibility(View.GONE);
				}
				seekPosition = videoView.getCurrentPosition();
				videoView.pause();
			}
		}
	}
}
