/*
 * Downloads one URL to a file on its own thread, either afresh or by resuming with an HTTP Range
 * request from the offset Download stored. It writes in 1024-byte chunks, reports each chunk
 * through Download.writeToDB, and checks the volatile isRun flag, so threadStop ends the copy
 * loop. Failures are broadcast with an 异常 status, and the job is then stopped.
 */
package com.caldanex.open.model;

import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

class DownloadThread extends Thread {

	final Download download;
	private String mUrl;
	private String mPath;
	/**
	 * Starts as new; run sets running and threadStop sets stop, and Download reads it to choose
	 * which jobs to start or stop.
	 */
	private String mStatus;
	private volatile boolean isRun = true;
	private int mType; // 0:continue 1:new

	public DownloadThread(Download download, String url, String path, int type) {
		super();
		this.download = download;
		mUrl = url;
		mPath = path;
		mStatus = "new";
		mType = type;
	}

	/**
	 * Resumes using the total and offset stored in the DB. If the file is gone, or nothing was
	 * stored yet (total unknown), it starts over with newToFile.
	 */
	private void continueToFile(String url) {

		HashMap<String, String> configure = download.getInfoByUrl(url);
		String path = configure.get("path");
		long downloadSize = Long.parseLong(configure.get("downloadSize"));
		long contentLength = Long.parseLong(configure.get("contentLength"));

		try {
			if (new File(path).exists() && downloadSize > 0) {
				HttpGet mHttpGet = new HttpGet(url);
				// Asks for the rest of the file from the stored offset, e.g. 4096 gives
				// bytes=4096- and the file is written from seek(4096); an answer other than 206,
				// such as a full 200, is rejected.
				mHttpGet.setHeader("Range", "bytes=" + downloadSize + "-");
				HttpResponse mHttpResponse = null;
				HttpClient mHttpClient = download.getHttpClient();
				mHttpResponse = mHttpClient.execute(mHttpGet);
				int code = mHttpResponse.getStatusLine().getStatusCode();
				if (HttpStatus.SC_PARTIAL_CONTENT != code) {
					throw new CaldanexException("Fail to get statusCode 206 Partial Content", code);
				}
				HttpEntity entity = mHttpResponse.getEntity();
				if (entity != null) {
					byte[] buffer = new byte[1024];
					int len = 0;
					InputStream is = entity.getContent();
					RandomAccessFile f = new RandomAccessFile(path, "rw");
					f.seek(downloadSize);
					while ((len = is.read(buffer, 0, buffer.length)) > 0) {
						// The flag is checked after a read, so a chunk read after a stop is
						// dropped, not written.
						if (!isRun) {
							break;
						}
						f.write(buffer, 0, len);
						downloadSize += len;

						download.writeToDB(url, path, contentLength,
								downloadSize);
					}
					f.close();
					// With no length known, the end of the stream ends the job.
					if (isRun && contentLength == -1) {
						download.writeToDB(url, path, downloadSize, downloadSize);
					}
				}
			} else {
				newToFile(url, path);
			}
		} catch (Exception e) {
			Intent i = new Intent(download.mBroadCast);
			HashMap<String, String> result = new HashMap<String, String>();
			result.put("url", url);
			result.put("status", "异常：" + e);

			i.putExtra("DATA", result);
			download.mContext.sendBroadcast(i);
		}

	}

	public String getStatus() {
		return mStatus;
	}

	private void newToFile(String url, String filePath) {
		try {
			HttpGet mHttpGet = new HttpGet(url);
			HttpResponse mHttpResponse = null;
			HttpClient mHttpClient = download.getHttpClient();
			mHttpResponse = mHttpClient.execute(mHttpGet);
			int code = mHttpResponse.getStatusLine().getStatusCode();
			if (HttpStatus.SC_OK != code) {
				throw new CaldanexException("Fail to get statusCode 200 OK", code);
			}

			HttpEntity entity = mHttpResponse.getEntity();
			if (entity != null) {
				InputStream is = entity.getContent();
				FileOutputStream fos = null;
				byte[] buffer = new byte[1024];
				long downLoadFileSize = 0;
				// Returns -1 when the server sends no length, which keeps jobComplete from
				// finishing the job until the stream ends.
				long contentLength = entity.getContentLength();
				File file = new File(filePath);
				file.createNewFile();
				// Opening the stream truncates any earlier file, so a fresh download starts from
				// byte 0.
				fos = new FileOutputStream(file);
				while (true) {
					int count = is.read(buffer);
					if (count == -1 || !isRun) {
						break;
					}
					fos.write(buffer, 0, count);
					downLoadFileSize += count;
					download.writeToDB(url, filePath, contentLength,
							downLoadFileSize);
				}
				fos.close();
				is.close();
				// With no length known, the end of the stream ends the job.
				if (isRun && contentLength == -1) {
					download.writeToDB(url, filePath, downLoadFileSize, downLoadFileSize);
				}
			}
		} catch (Exception e) {
			Intent i = new Intent(download.mBroadCast);
			HashMap<String, String> result = new HashMap<String, String>();
			result.put("url", url);
			result.put("status", "异常：" + e);

			i.putExtra("DATA", result);
			download.mContext.sendBroadcast(i);

		}
	}

	@Override
	public void run() {
		synchronized (Download.class) {
			mStatus = "running";
			Download.currentActiveJob++;
		}
		// No Runnable was given to the thread, so this does nothing; the work follows.
		super.run();
		if (mType == 0) {
			continueToFile(mUrl);
		} else {
			newToFile(mUrl, mPath);
		}
		// Still running here means the answer failed or ended short: the job stops, freeing its
		// slot, and startJob resumes it.
		if (isRun) {
			download.stopJob(mUrl);
		}
	}

	/**
	 * Download calls this while holding the Download.class lock; once jobComplete has called it,
	 * isRun is false, so run does not also call stopJob.
	 */
	public void threadStop() {
		isRun = false;
		Download.currentActiveJob--;
		mStatus = "stop";
	}
}
