/*
 * Fetches and caches cover images without blocking the UI. load hands a LoadImageTask to a shared
 * pool of three threads, and the handler is bound to the main looper so work can return to the UI
 * thread. Images are kept in a shared memory cache and as JPEG files. cacheFile is the one place
 * that builds a file path, so saveToDisk and readFromDisk always agree on the file for a URL.
 */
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
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads images on background threads (LoadImageTask), keeps them in memory and as files under
 * Readfun/bookCover on external storage, named from their URL's hashCode and suffix, where the
 * reader's Weibo share finds a book's cover.
 */
public class AsyncImageLoader {
	/**
	 * Static, so every loader instance shares one cache and its single size limit.
	 */
	static final DrawableMemoryCache memoryCache = new DrawableMemoryCache(8 * 1024 * 1024);
	/**
	 * Static fixed pool: at most three image tasks run at once across all instances, and further
	 * tasks wait in its queue.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	final Handler handler = new Handler(Looper.getMainLooper());
	final Context context;

	AsyncImageLoader(Context context) {
		this.context = context;
	}

	static File cacheDir() {
		// Resolved on each call rather than stored, so it follows the current external storage
		// directory.
		return new File(Environment.getExternalStorageDirectory(), "Readfun/bookCover");
	}

	/** The extension of an image URL with its dot (".jpg"), or "" when it has none. */
	public static String imageSuffix(String url) {
		String name = url.substring(url.lastIndexOf('/') + 1);
		return name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
	}

	static File cacheFile(String url) {
		// The name is the URL's hashCode followed by its suffix. Example: a hashCode of -123 with
		// suffix ".jpg" gives the file "-123.jpg".
		return new File(cacheDir(), url.hashCode() + imageSuffix(url));
	}

	/** Loads url off the UI thread; callback runs on the UI thread. */
	void load(String url, boolean cacheToDisk, DrawableCallback callback) {
		// Returns at once; the task runs later on the pool.
		executor.execute(new LoadImageTask(this, url, cacheToDisk, callback));
	}

	/** The image at url (http or file), or null when it can't be had; the file cache names it by cacheFile, not md5. */
	Drawable downloadDrawable(String url, byte[] md5) {
		try {
			// openConnection handles any scheme URL supports, so file: URLs take the same path as
			// http ones.
			URLConnection connection = new URL(url).openConnection();
			try (InputStream in = connection.getInputStream()) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				// decodeStream returns null for data that isn't an image, which ends as a null
				// result rather than an exception.
				return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
			} finally {
				// Runs after try-with-resources has closed the stream, on success and failure
				// alike. Non-HTTP connections need no disconnect.
				if (connection instanceof HttpURLConnection)
					((HttpURLConnection) connection).disconnect();
			}
		} catch (IOException e) {
			// IOException covers malformed URLs, network errors and missing files. All are logged
			// with the URL and reported as null.
			DebugLog.printTagged("AsyncImageLoader", url + ": " + e);
			return null;
		}
	}

	static String buildFileName(byte[] bytes, String ext) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// b & 0xff gives 0 to 255, so each byte prints as exactly two lowercase hex digits.
			// Example: bytes {0x0a, -1} with ".jpg" give "0aff.jpg".
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.append(ext).toString();
	}

	void saveToDisk(Drawable drawable, String name, String url) throws IOException {
		// Creates Readfun/bookCover when it is missing. If that fails, opening the stream throws
		// the IOException instead.
		cacheDir().mkdirs();
		// The cast expects a BitmapDrawable, which is what downloadDrawable and readFromDisk
		// produce. JPEG at quality 90 drops any alpha channel.
		try (OutputStream out = new FileOutputStream(cacheFile(url))) {
			((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/** The cached file of url, or null. */
	Drawable readFromDisk(String url) {
		File file = cacheFile(url);
		// Checking exists first skips decoding on a miss. A file that exists but can't be decoded
		// also yields null.
		Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}
}
