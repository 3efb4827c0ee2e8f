/*
 * Queues downloads of URLs to file paths, runs each on a DownloadThread, keeps progress and status
 * per URL in the download table, and reports to the app by broadcasts carrying a DATA map.
 * startJob records a job and starts at most one waiting thread when a slot is free. Threads report
 * each chunk through writeToDB, which updates the row; once the byte count reaches the known
 * length, it marks the job complete and starts the next waiting job. The job map, the active count
 * and the DB helper are static and shared by all instances.
 */
package com.caldanex.open.model;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldanex.open.http.NetHelpers;
import com.caldanex.open.util.DBHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

public class Download {

	/**
	 * Checked against the shared active count only in startJob; jobComplete starts the next job in
	 * the slot it just freed without checking it.
	 */
	private int maxActiveJob;
	Context mContext;
	/**
	 * The broadcast action is each instance's own; the DB helper is static, so each new Download
	 * replaces it for every instance.
	 */
	final String mBroadCast;
	private static DBHelper mDbHelper;
	private static final String NEW = "new";
	private static final String RUNNING = "running";
	private static final String STOP = "stop";
	private static final String COMPLETE = "complete";
	/**
	 * DownloadThread.run increments this and threadStop decrements it. startJob starts a new job
	 * only while it is below maxActiveJob. It and mJobQueue change only under the Download.class
	 * lock, as download threads and the UI thread both reach them.
	 */
	static int currentActiveJob = 0;

	/**
	 * Maps each URL to its thread; put replaces any older thread for the same URL, and stopJob,
	 * removeJob and jobComplete take entries out.
	 */
	private static HashMap<String, DownloadThread> mJobQueue = new HashMap<String, DownloadThread>();

	public Download(Context context, int maxActiveJob, String broadCast) {
		super();
		this.mContext = context;
		this.maxActiveJob = maxActiveJob;
		mBroadCast = broadCast;
		mDbHelper = new DBHelper(mContext);
	}

	/**
	 * Inserts a row with both sizes 0 and status new; startJob calls it only when getCount found
	 * no row for the URL.
	 */
	private void addToQueue(String url, String path) {
		SQLiteDatabase db = mDbHelper.getWritableDatabase();

		String sql = "INSERT INTO download (url, path, contentLength, downloadSize, status) VALUES (?, ?, 0, 0, '"
				+ NEW + "')";
		db.execSQL(sql, new Object[] { String.valueOf(url), String.valueOf(path) });
	}

	private void deleteJobFromDB(String url) {
		SQLiteDatabase db = mDbHelper.getWritableDatabase();
		db.delete("download", "url=?", new String[] { url });
	}

	/**
	 * Starts the first thread found with status new and stops there, so one call starts at most
	 * one job. HashMap order is unspecified, so waiting jobs do not start in the order they were
	 * added.
	 */
	private void fetchAJob(String url) {
		for (Map.Entry<String, DownloadThread> job : mJobQueue.entrySet()) {
			DownloadThread tmp = job.getValue();

			if (NEW.equals(tmp.getStatus())) {
				tmp.start();
				Intent i = new Intent(mBroadCast);

				HashMap<String, String> result = new HashMap<String, String>();
				result.put("url", url);
				result.put("status", "任务启动");
				i.putExtra("DATA", result);
				mContext.sendBroadcast(i);
				break;
			}
		}
	}

	/**
	 * Expects the columns in the order url, path, contentLength, downloadSize, status, as both
	 * query methods select them. A size of 0 gives 0% without formatting; otherwise getPercent is
	 * used.
	 */
	private ArrayList<HashMap<String, String>> getArrayListByCursor(
			Cursor cursor) {
		ArrayList<HashMap<String, String>> jobArrayList = new ArrayList<HashMap<String, String>>();
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			String url = cursor.getString(0);
			String path = cursor.getString(1);
			String status = cursor.getString(4);

			long contentLength = cursor.getLong(2);
			long downloadSize = cursor.getLong(3);

			String percent;
			if (downloadSize == 0) {
				percent = "0%";
			} else {
				percent = getPercent(contentLength, downloadSize);
			}

			HashMap<String, String> job = new HashMap<String, String>();
			job.put("url", url);
			job.put("path", path);
			job.put("status", status);
			job.put("percent", percent);
			jobArrayList.add(job);
			cursor.moveToNext();
		}

		return jobArrayList;
	}

	/**
	 * Counts rows for the URL; callers treat exactly 1 as the job being known to the table.
	 */
	private int getCount(String url) {
		SQLiteDatabase db = mDbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"SELECT url FROM download WHERE url=?",
				new String[] { String.valueOf(url) });
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	final HttpClient getHttpClient() {
		HttpParams httpParams = NetHelpers.setHttpParams(mContext, 30000);
		return new DefaultHttpClient(httpParams);
	}

	/**
	 * Returns path, both sizes and status as strings, so DownloadThread parses the sizes itself. A
	 * row must exist: on an empty cursor the first getString fails.
	 */
	final HashMap<String, String> getInfoByUrl(String url) {
		SQLiteDatabase db = mDbHelper.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"SELECT path, contentLength, downloadSize, status FROM download WHERE url=?",
						new String[] { String.valueOf(url) });
		HashMap<String, String> configure = new HashMap<String, String>();

		cursor.moveToFirst();
		String path = cursor.getString(0);
		configure.put("path", path);

		String contentLength = cursor.getString(1);
		configure.put("contentLength", contentLength);

		String downloadSize = cursor.getString(2);
		configure.put("downloadSize", downloadSize);

		String status = cursor.getString(3);
		configure.put("status", status);

		cursor.close();
		return configure;
	}

	/**
	 * A contentLength of -1 means the server gave no length, shown as 未知. Otherwise the ratio is
	 * formatted as a percent in the default locale with at least two fraction digits, e.g. 1024 of
	 * 4096 gives 25.00%.
	 */
	private String getPercent(long contentLength, long downloadSize) {
		String percent;
		if (contentLength == -1) {
			percent = "未知";
		} else {
			NumberFormat f = NumberFormat.getPercentInstance();
			f.setMinimumFractionDigits(2);
			percent = (f.format((double) downloadSize / contentLength));
		}
		return percent;
	}

	/**
	 * Takes the same lock as startJob and stopJob because download threads call it. Only a known
	 * length that the byte count has reached counts as done; with -1 nothing completes here, so
	 * the threads pass the final size as the length when their stream ends.
	 */
	private void jobComplete(String url, long contentLength, long downloadSize) {
		synchronized (Download.class) {
			if (contentLength != -1 && contentLength <= downloadSize) {
				// Removing the thread before fetchAJob keeps it from being picked again. threadStop
				// frees its active slot; a job stopped meanwhile is no longer queued.
				DownloadThread tmp = mJobQueue.remove(url);
				if (tmp != null) {
					tmp.threadStop();
				}

				// Status complete makes a later startJob download the URL afresh instead of
				// resuming.
				updateStatus(url, COMPLETE);

				Intent i = new Intent(mBroadCast);
				HashMap<String, String> result = new HashMap<String, String>();
				result.put("url", url);
				result.put("status", "任务结束");
				i.putExtra("DATA", result);
				mContext.sendBroadcast(i);

				fetchAJob(url);

			}
		}
	}

	private void updateStatus(String url, String status) {
		SQLiteDatabase db = mDbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("status", status);
		db.update("download", values, "url=?", new String[] { url });
	}

	/**
	 * Called after each chunk the thread writes, and at the end of a stream of unknown length. It
	 * saves progress, sets status running, broadcasts the percent, then checks for completion.
	 */
	final void writeToDB(String url, String path, long contentLength,
				long downloadSize) {
		SQLiteDatabase db = mDbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("contentLength", contentLength);
		values.put("downloadSize", downloadSize);
		values.put("status", RUNNING);

		db.update("download", values, "url=?", new String[] { url });
		Intent i = new Intent(mBroadCast);

		HashMap<String, String> result = new HashMap<String, String>();
		result.put("url", url);
		String percent = getPercent(contentLength, downloadSize);
		result.put("percent", percent);
		result.put("status", "下载中");
		i.putExtra("DATA", result);
		mContext.sendBroadcast(i);

		jobComplete(url, contentLength, downloadSize);
	}

	/**
	 * Builds one placeholder per URL joined by or, e.g. three URLs give url=? or url=? or url=?.
	 * The array needs at least one URL; an empty one fails at selectionArgs[len - 1].
	 */
	public ArrayList<HashMap<String, String>> query(String[] urlArray) {

		String selectionSql = "";
		int len = urlArray.length;
		String[] selectionArgs = new String[len];

		String sql;

		for (int i = 0; i < len - 1; i++) {
			selectionSql += "url=? or ";
			selectionArgs[i] = String.valueOf(urlArray[i]);
		}
		selectionSql += "url=?";
		selectionArgs[len - 1] = String.valueOf(urlArray[len - 1]);

		sql = "SELECT url, path, contentLength, downloadSize, status FROM download WHERE "
				+ selectionSql;

		SQLiteDatabase db = mDbHelper.getReadableDatabase();

		Cursor cursor = db.rawQuery(sql, selectionArgs);
		ArrayList<HashMap<String, String>> jobs = getArrayListByCursor(cursor);
		cursor.close();
		return jobs;

	}

	public ArrayList<HashMap<String, String>> queryAll() {
		String sql = "SELECT url, path, contentLength, downloadSize, status FROM download";
		SQLiteDatabase db = mDbHelper.getReadableDatabase();

		Cursor cursor = db.rawQuery(sql, null);
		ArrayList<HashMap<String, String>> jobs = getArrayListByCursor(cursor);
		cursor.close();
		return jobs;
	}

	/**
	 * Stops and drops the queued thread if any, then deletes the row, so the job is gone from both
	 * the map and queryAll; the file on disk is not touched here.
	 */
	public void removeJob(String url) {
		synchronized (Download.class) {
			if (mJobQueue.containsKey(url)) {
				DownloadThread tmp = mJobQueue.remove(url);
				tmp.threadStop();
			}
			if (getCount(url) == 1) {
				deleteJobFromDB(url);
			}
		}
	}

	/**
	 * Skips a URL whose queued thread is running. With a row, status stop or running resumes from
	 * the stored offset (type 0) and any other status downloads anew (type 1), replacing the
	 * queued thread; without a row, a new job is queued and recorded. A job then starts only below
	 * maxActiveJob, e.g. with a limit of 2 and two running, a third waits as new until jobComplete
	 * frees a slot.
	 */
	public void startJob(String url, String path) {
		synchronized (Download.class) {
			if (!mJobQueue.containsKey(url)
					|| mJobQueue.get(url).getStatus() != RUNNING) {

				if (getCount(url) == 1) {
					String status = getInfoByUrl(url).get("status");

					// 已停止或中断的任务续传，其余重新下载
					if (STOP.equals(status) || RUNNING.equals(status)) {

						DownloadThread tmp = new DownloadThread(this, url, path, 0);
						mJobQueue.put(url, tmp);

					} else {

						DownloadThread tmp = new DownloadThread(this, url, path, 1);
						mJobQueue.put(url, tmp);

					}

				} else {

					if (!mJobQueue.containsKey(url)) {
						DownloadThread tmp = new DownloadThread(this, url, path, 1);
						mJobQueue.put(url, tmp);
						addToQueue(url, path);
					}

				}

				if (currentActiveJob < maxActiveJob) {
					fetchAJob(url);
				}
			}
		}
	}

	/**
	 * Acts only on a running job: the thread is told to stop, its entry is removed and the row is
	 * set to stop, so the next startJob resumes from the saved offset.
	 */
	public void stopJob(String url) {
		synchronized (Download.class) {
			if (mJobQueue.containsKey(url)) {
				if (mJobQueue.get(url).getStatus() == RUNNING) {
					DownloadThread tmp = mJobQueue.remove(url);
					tmp.threadStop();
					updateStatus(url, STOP);
				}
			}
		}
	}

}
