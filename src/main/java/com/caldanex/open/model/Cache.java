package com.caldanex.open.model;

import android.content.Context;
import android.util.Xml;

import com.caldanex.open.util.Util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * <p>
 * 数据缓存类
 * 
 */
public class Cache {

	private Context mContext;

	private File mCacheDir;

	private String mCacheFile;

	private String mUrl;

	public Cache(Context context, String url) {
		mContext = context;
		mUrl = url;
		mCacheDir = mContext.getCacheDir();
		// The file name is the URL's hashCode plus ".xml" (hashCode -123 gives "-123.xml"), so two
		// URLs with equal hashCode share one cache file.
		mCacheFile = new StringBuilder(String.valueOf(mUrl.hashCode()))
				.append(".xml").toString();

	}

	/**
	 * <p>
	 * 创建指定URL的数据缓存xml文件
	 * 
	 * @param content
	 *            数据
	 * @param maxAge
	 *            缓存的生命周期，单位毫秒
	 * @throws CaldanexException
	 *             缓存创建失败的时候抛出此异常，父异常信息为“Create Cache Xml File failed!”。
	 */
	private void createCacheXml(String content, long maxAge)
			throws CaldanexException {
		// Writes <resources><maxAge/><content/></resources>; the readers find these elements by
		// name, ignoring case.
		File file = new File(mCacheDir.getAbsolutePath(), mCacheFile);
		try {
			// The FileOutputStream below truncates any existing file, so the result of
			// createNewFile does not matter.
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			OutputStreamWriter writer = new OutputStreamWriter(fos, "UTF-8");
			BufferedWriter out = new BufferedWriter(writer);

			// 构建xml结构
			XmlSerializer serialize = Xml.newSerializer();
			serialize.setOutput(out);
			serialize.startDocument("UTF-8", true);

			serialize.startTag("", "resources");

			serialize.startTag("", "maxAge");
			serialize.text(String.valueOf(maxAge));
			serialize.endTag("", "maxAge");

			serialize.startTag("", "content");
			serialize.text(content);
			serialize.endTag("", "content");

			serialize.endTag("", "resources");

			serialize.endDocument();

			out.flush();
			out.close();

		} catch (Exception e) {
			throw new CaldanexException("Create Cache Xml File failed!", e);
		}

	}

	/**
	 * <p>
	 * 获取指定URL的数据缓存中的数据
	 * 
	 * @return 指定URL的数据缓存
	 * @throws CaldanexException
	 *             缓存文件读取解析的时候抛出异常，父异常信息为“Get cache content failed!”。
	 */
	private String getCacheContent() throws CaldanexException {
		// Stays "" when the file has no content element.
		String cacheContent = "";
		XmlPullParser parser = Xml.newPullParser();
		File file = new File(mCacheDir.getAbsolutePath(), mCacheFile);

		try {
			FileInputStream fis = new FileInputStream(file);
			parser.setInput(fis, "UTF-8");
			int eventType = parser.getEventType();

			// Stops at the first content element; nextText returns only its text.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG
						&& parser.getName().equalsIgnoreCase("content")) {
					cacheContent = parser.nextText();
					break;
				}
				eventType = parser.next();
			}

			fis.close();

		} catch (Exception e) {
			throw new CaldanexException("Get cache content failed!", e);
		}

		return cacheContent;

	}

	/**
	 * <p>
	 * 获取指定URL缓存的生命周期
	 * 
	 * @return 指定URL缓存的生命周期，单位毫秒
	 * @throws CaldanexException
	 *             缓存文件读取解析的时候抛出异常，父异常为“Get cache max-age failed!”
	 */
	private long getCacheMaxAge() throws CaldanexException {
		String maxAge = "";
		XmlPullParser parser = Xml.newPullParser();
		File file = new File(mCacheDir.getAbsolutePath(), mCacheFile);

		try {
			FileInputStream fis = new FileInputStream(file);
			parser.setInput(fis, "UTF-8");
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG
						&& parser.getName().equalsIgnoreCase("maxAge")) {
					maxAge = parser.nextText();
					break;
				}
				eventType = parser.next();
			}

			fis.close();

		} catch (Exception e) {
			throw new CaldanexException("Get cache max-age failed!", e);
		}

		// This runs outside the try, so a file without a maxAge element raises
		// NumberFormatException, not CaldanexException.
		return Long.parseLong(maxAge);
	}

	/**
	 * <p>
	 * 判断指定缓存是否有效
	 * 
	 * @return 缓存如果“true”是有效的“false”则无效
	 * @throws CaldanexException
	 *             调用 getCacheMaxAge() 方法出现错误的时候抛出，父异常信息为“Get cache
	 *             max-age failed!”
	 */
	private boolean isCacheValid() throws CaldanexException {
		// Scans the listing for the exact file name, so a missing file makes the cache invalid
		// without opening it.
		String[] cacheFiles = mCacheDir.list();

		for (String cacheFile : cacheFiles) {
			if (cacheFile.equals(mCacheFile)) {
				long lastModifiedTime = Util.getFileTime(
						mCacheDir.getAbsolutePath(), mCacheFile);
				long maxAge = getCacheMaxAge();
				// Age is measured from the file time: a file written at T with maxAge 60000 is
				// valid until T+59999 ms. A maxAge of 0 or less is never valid.
				if ((System.currentTimeMillis() - lastModifiedTime) < maxAge) {
					return true;
				}
				break;
			}
		}
		return false;

	}

	/**
	 * <p>
	 * 获取指定URL的缓存返回
	 * 
	 * @return 指定URL返回的缓存数据
	 * @throws CaldanexException
	 *             调用 isCacheValid() 方法出现错误的时候抛出，父异常信息为“Get cache max-age
	 *             failed!”，当调用 getCacheContent() 方法的时候出现异常，父异常信息为“Get
	 *             cache content failed!”。
	 */
	public String getCacheResponse() throws CaldanexException {
		// Returns "" on a miss or expiry, so a caller cannot tell a miss from cached empty
		// content.
		if (isCacheValid()) {
			return getCacheContent();
		}
		return "";

	}

	/**
	 * <p>
	 * 更新指定URL的缓存数据
	 * 
	 * @param content
	 *            服务器返回数据
	 * @param maxAge
	 *            缓存的生命周期单位毫秒
	 * @throws CaldanexException
	 *             创建缓存的时候出错，父异常信息为“Create Cache Xml File failed!”
	 */
	public void setCache(String content, long maxAge) throws CaldanexException {

		File file = new File(mCacheDir.getAbsoluteFile(), mCacheFile);
		if (file.exists()) {
			file.delete();
		}

		createCacheXml(content, maxAge);
		// isCacheValid reads the age from Util.getFileTime on this file, so this runs after the
		// write.
		Util.updateFileTime(mCacheDir.getAbsolutePath(), mCacheFile);

	}

}
