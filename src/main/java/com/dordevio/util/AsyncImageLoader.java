package com.dordevio.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads images on background threads (LoadImageTask), keeps them in memory and as files under
 * Readfun/imageCache on external storage, named from the MD5 of their URL.
 */
public class AsyncImageLoader {
	static final DrawableMemoryCache memoryCache = new DrawableMemoryCache(8 * 1024 * 1024);
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	final Handler handler = new Handler(Looper.getMainLooper());
	final Context context;

	AsyncImageLoader(Context context) {
		this.context = context;
	}

	static File cacheDir() {
		return new File(Environment.getExternalStorageDirectory(), "Readfun/imageCache");
	}

	/** Loads url off the UI thread; callback runs on the UI thread. */
	void load(String url, boolean cacheToDisk, DrawableCallback callback) {
		executor.execute(new LoadImageTask(this, url, cacheToDisk, callback));
	}

	/** Fills md5 with the leading bytes of the URL's MD5; null when the image can't be had. */
	Drawable downloadDrawable(String url, byte[] md5) {
		System.arraycopy(md5(url), 0, md5, 0, md5.length);
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try (InputStream in = connection.getInputStream()) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			DebugLog.printTagged("AsyncImageLoader", url + ": " + e);
			return null;
		}
	}

	static String buildFileName(byte[] bytes, String ext) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.append(ext).toString();
	}

	void saveToDisk(Drawable drawable, String name, String url) throws IOException {
		File dir = cacheDir();
		dir.mkdirs();
		try (OutputStream out = new FileOutputStream(new File(dir, name))) {
			((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/** The cached file of url, or null. */
	Drawable readFromDisk(String url) {
		byte[] md5 = new byte[11];
		System.arraycopy(md5(url), 0, md5, 0, md5.length);
		File file = new File(cacheDir(), buildFileName(md5, ".jpg"));
		Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}

	private static byte[] md5(String s) {
		try {
			return MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
