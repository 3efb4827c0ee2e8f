/*
 * Static helpers for an ad layer. They keep an hourly visit mark, map numeric platform ids to
 * adapter class names, compute MD5 hex strings, hide WebView zoom buttons, open assets, check JSON
 * for a key and start a download service. The mark logic starts at resolveMarkState. It reads a
 * "mark" string from SharedPreferences; if that string is empty it falls back to
 * resolveMarkOnSdcard, which reads a file name on external storage. Both paths compare the stored
 * yyMMddHH stamp with the current hour from getHourStamp. Both also call resetMarkFile, which
 * keeps the folder MOGO_AUDIANCE/<markKey> holding a single empty file named after the latest
 * stamp.
 */
package com.ixvera.kanshu.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import com.ixvera.kanshu.controller.service.UpdateService;
import com.ixvera.kanshu.model.AdPlatformInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class KanshuUtilTool
{
	static{
		StringBuilder builder = new StringBuilder();
		builder.append(Environment.getExternalStorageDirectory());
		builder.append("/.Syztem/");
	}
	/**
	 * Returns 1 when no usable stored mark was found or the clock is now on an earlier day than
	 * the mark, 2 when the day has advanced, 3 when the hour has advanced on the same day, and 0
	 * for the same hour or an earlier hour on the same day. The method is static synchronized, so
	 * callers coming through it never interleave the read, compare and write of one mark.
	 */
	public static synchronized int resolveMarkState(Context context,String sdk_type) {
		int resolveState = 1;
		String packageName = GetUserInfo.getPackageName(context);
		// Each package, sdk_type and id combination gets its own preferences file and storage
		// folder. For example, package "a.b", type "x" and id "AA:BB" give the key "a.bxAABB". A
		// null from getIDByMAC would throw on replaceAll.
		String markKey = packageName+sdk_type+GetUserInfo.getIDByMAC(context).replaceAll(":", "");
		SharedPreferences mark = context.getSharedPreferences(
				markKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mark.edit();
		String markStr = mark.getString("mark", "");
		// An empty or missing mark, as after the app's data is cleared, delegates to the storage
		// copy. That path also decides the return value and writes the preferences.
		if (TextUtils.isEmpty(markStr)) {
			resolveState = resolveMarkOnSdcard(markKey, editor);
		} else {
			// The stored value has the form markKey + "Delimiter" + stamp, so split[0] is the key
			// and split[1] is the eight-digit stamp.
			String[] split = markStr.split("Delimiter");
		/**
		 * 将读取到的市间戳按照规格进行解析 
		 */
			int markDate = Integer.parseInt(split[1].substring(0, split[1]
					.length() - 2));
			int markHour = Integer.parseInt(split[1].substring(split[1]
					.length() - 2, split[1].length()));
			String hourStamp = getHourStamp();
			int currentDate = Integer.parseInt(hourStamp.substring(0, hourStamp
					.length() - 2));
			int currentHour = Integer.parseInt(hourStamp.substring(hourStamp
					.length() - 2, hourStamp.length()));
			// The clock now reads an earlier day than the mark. The mark is rewritten to the
			// current hour, but resolveState keeps its starting value of 1.
			if (currentDate < markDate) {
				String newMarkStamp = split[0] + "Delimiter" + hourStamp;
				editor.putString("mark", newMarkStamp);
				editor.commit();
				resetMarkFile(markKey, newMarkStamp);
			} else if (currentDate > markDate) {
				String newMarkStamp = split[0] + "Delimiter" + hourStamp;
				editor.putString("mark", newMarkStamp);
				editor.commit();
				resetMarkFile(markKey, newMarkStamp);
				resolveState = 2;
			} else if (currentHour > markHour) {
				String newMarkStamp = split[0] + "Delimiter" + hourStamp;
				editor.putString("mark", newMarkStamp);
				editor.commit();
				resetMarkFile(markKey, newMarkStamp);
				resolveState = 3;
			} else if (Integer.parseInt(split[1]) == Integer
					.parseInt(hourStamp)) {
				resetMarkFile(markKey, markStr);
				resolveState = 0;
			} else {
				resolveState = 0;
			}
		}
		return resolveState;
	}

	
	
	/**
	 * Rebuilds the mark from external storage when the preferences hold none. The layout is
	 * <sdcard>/MOGO_AUDIANCE/<markKey>/<markKey>Delimiter<stamp>, and the stamp is carried in the
	 * empty file's name. The return codes follow resolveMarkState: 1 for a fresh start, a missing
	 * path, an empty or crowded folder, or a clock moved back a day; 2 for a new day; 3 for a new
	 * hour; 0 otherwise.
	 */
	private static int resolveMarkOnSdcard(String markKey,SharedPreferences.Editor editor) {
		int resolveState = 1;
		String sDcardPath = GetUserInfo.getSDcardPath();
		// Without a storage path, only the preferences mark is written (see the final else), and
		// the method returns 1.
		if (!TextUtils.isEmpty(sDcardPath)) {
			/**
			 * 获取SDcard路径成功，尝试在SDcard根目录创建用户行为进行记录的文件夹 
			 */
			StringBuilder sDcardFilePathName = new StringBuilder();
			sDcardFilePathName.append(sDcardPath);
			sDcardFilePathName.append("/");
			sDcardFilePathName.append("MOGO_AUDIANCE");
			File userBehaviorFile = new File(sDcardFilePathName.toString());
		
			// A missing root folder means no user folder can exist either, so the whole chain is
			// created and seeded with the current stamp.
			if (!userBehaviorFile.exists()) {
				userBehaviorFile.mkdir();
				sDcardFilePathName.append("/");
				sDcardFilePathName.append(markKey);
				File sDcardUserFile = new File(sDcardFilePathName.toString());
				sDcardUserFile.mkdir();
				sDcardFilePathName.append("/");
				sDcardFilePathName.append(markKey+"Delimiter"
						+ getHourStamp());
				File markFile = new File(sDcardFilePathName.toString());

				try {
					markFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				editor.putString("mark", markKey+"Delimiter"
						+ getHourStamp());
				editor.commit();
			} else {
				sDcardFilePathName.append("/");
				sDcardFilePathName.append(markKey);
				File sDcardUserFile = new File(sDcardFilePathName.toString());
				// The key has no folder yet, so this is a first visit for this key. The folder and
				// mark file are created and 1 is returned.
				if (!sDcardUserFile.exists()) {
					sDcardUserFile.mkdir();
					sDcardFilePathName.append("/");
					sDcardFilePathName.append(markKey+"Delimiter"
							+ getHourStamp());
					File markFile = new File(sDcardFilePathName.toString());

					try {
						markFile.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
					editor.putString("mark", markKey+"Delimiter"
							+ getHourStamp());
					editor.commit();
				} else {
					// The user folder's file list is read so that the single file left by
					// resetMarkFile can supply the stamp.
					File[] files = sDcardUserFile.listFiles();
					if (files.length == 0) {
						/**
						 * 这种情况应该理论存在 可能不存在
						 */
						String newMarkStamp = markKey+"Delimiter"
								+ getHourStamp();
						editor.putString("mark", newMarkStamp);
						editor.commit();
						resetMarkFile(markKey, newMarkStamp);
					} else if (files.length > 1) {
						/**
						 * 这种情况也几乎不可能出现 但是一但出现说明数据存储出现不可言喻的问题。 这里采取覆盖以前的用户时间戳
						 */
						String newMarkStamp = markKey+"Delimiter"
								+ getHourStamp();
						editor.putString("mark", newMarkStamp);
						editor.commit();
						resetMarkFile(markKey, newMarkStamp);
					} else {
						// The only file's name is a full mark string. This lets the visit history
						// outlive cleared preferences.
						String markStamp = files[0].getName();
						/**
						 * 对文件下的唯一的标记 进行解析
						 */
						String[] split = markStamp.split("Delimiter");
						int markDate = Integer.parseInt(split[1].substring(0,
								split[1].length() - 2));
						int markHour = Integer.parseInt(split[1].substring(
								split[1].length() - 2, split[1].length()));
						String hourStamp = getHourStamp();
						int currentDate = Integer.parseInt(hourStamp.substring(
								0, hourStamp.length() - 2));
						int currentHour = Integer.parseInt(hourStamp
								.substring(hourStamp.length() - 2,
										hourStamp.length()));
						// The day and hour comparisons repeat those in resolveMarkState, with the
						// file name in place of the preferences value.
						if (currentDate < markDate) {
							String newMarkStamp = split[0] + "Delimiter"
									+ hourStamp;
							editor.putString("mark", newMarkStamp);
							editor.commit();
							resetMarkFile(markKey, newMarkStamp);
						} else if (currentDate > markDate) {
							String newMarkStamp = split[0] + "Delimiter"
									+ hourStamp;
							resolveState = 2;
							editor.putString("mark", newMarkStamp);
							editor.commit();
							resetMarkFile(markKey, newMarkStamp);
						} else if (currentHour > markHour) {
							String newMarkStamp = split[0] + "Delimiter"
									+ hourStamp;
							resolveState = 3;
							editor.putString("mark", newMarkStamp);
							editor.commit();
							resetMarkFile(markKey, newMarkStamp);
						} else if (Integer.parseInt(split[1]) == Integer
								.parseInt(hourStamp)) {
							// Same hour: the file name is copied back into the preferences, and
							// the storage folder is left as it is.
							editor.putString("mark", markStamp);
							editor.commit();
							resolveState = 0;
						} else {
							resolveState = 0;
						}
					}
				}
			}
		} else {
			editor.putString("mark", markKey+"Delimiter"
					+ getHourStamp());
			editor.commit();
		}
		return resolveState;
	}
	
	/**
	 * Returns a new AdPlatformInfo filled with adapter class names for each ad form that the id
	 * supports. Ids not listed fall to default and get the object exactly as constructed. A type
	 * of 1 comes with only an API adapter name, 2 pairs an API adapter with an SDK adapter in most
	 * cases, 0 carries at most an SDK adapter name, and ids 81 to 83 use 3 with both names empty.
	 * Forms a case does not touch keep their default values.
	 */
	public static AdPlatformInfo getPlatformInfo(int adType)
	{
		L.i("AdsMOGO SDK", "getPlatformInfo type:" + adType);
		AdPlatformInfo platform = new AdPlatformInfo();
		switch (adType)
		{
		case 2000:
			platform.bannerType = 1;
			platform.bannerApiAdapter = "com.ixvera.kanshu.adp.a2.KanshuS2sAdapter";
			platform.bannerSdkAdapter = "";
			platform.fullscreenType = 1;
			platform.fullscreenApiAdapter = "com.ixvera.kanshu.adp.a2.KanshuItlAdapter";
			platform.fullscreenSdkAdapter = "";
			// The fullscreenFlag and videoFlag values are set in only some cases. Where a case
			// sets neither, the fields keep whatever AdPlatformInfo initialises them to.
			platform.fullscreenFlag = 1;
			break;
		case 1:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.GoogleAdMobAdsAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.GoogleAdMobAdsAdapter";
			platform.fullscreenFlag = 1;
			break;
		case 12:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.MdotMAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 33:
			// AXDXWXO ADAPTER
			platform.bannerType = 2;
			platform.bannerApiAdapter = "com.ixvera.kanshu.adp.a2.AXdXwXoApiAdapter";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.AdwoAdapter"; 
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.AdwoAdapter"; 
			platform.fullscreenFlag = 1;
			platform.splashType = 0;
			platform.splashApiAdapter = "";
			platform.splashSdkAdapter = "com.ixvera.kanshu.adp.sdk.AdwoSplashAdapter";
			break;
		case 39:
			// ADMOB
			platform.bannerType = 1;
			platform.bannerApiAdapter = "com.ixvera.kanshu.adp.a2.AnMobAPIAdapter";
			platform.bannerSdkAdapter = "";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			platform.fullscreenFlag = 0;
			break;
		case 28:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter ="com.ixvera.kanshu.adp.sdk.AdTouchAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 36:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.AppMediaAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 35:
			platform.bannerType = 1;
			platform.bannerApiAdapter = "com.ixvera.kanshu.adp.a2.SXmXaXaXtXoAdapter";
			platform.bannerSdkAdapter = "";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 89:
			platform.bannerType = 2;
			platform.bannerApiAdapter = "com.ixvera.kanshu.adp.a2.LeadboltAdapter";
			platform.bannerSdkAdapter ="";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 44:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.BaiduJsonAdapter";
			platform.fullscreenType = 2;
			platform.fullscreenApiAdapter = "com.ixvera.kanshu.adp.a2.BaiDuApiAdapter";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.BaiduJsonAdapter";
			platform.fullscreenFlag = 1;
			break;
		case 30:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter ="com.ixvera.kanshu.adp.sdk.VponCNAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 40:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.IZPAdAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 32:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.AirAdAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 20:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.ZestAdzAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 18:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.InmobiSdkAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.InmobiSdkAdapter";
			platform.fullscreenFlag = 1;
			break;
		case 21:
			platform.bannerType = 2;
			platform.bannerApiAdapter = "com.ixvera.kanshu.adp.a2.AXdXCXhXiXnXaApiAdapter";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.AdChinaAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.AdChinaAdapter";
			platform.videoType = 0;
			platform.videoApiAdapter = "";
			platform.videoSdkAdapter = "com.ixvera.kanshu.adp.sdk.AdChinaAdapter";
			platform.fullscreenFlag = 1;
			platform.videoFlag = 1;
			platform.splashType = 0;
			platform.splashApiAdapter = "";
			platform.splashSdkAdapter = "com.ixvera.kanshu.adp.sdk.AdChinaSplashAdapter";
			break;
		case 7:
			platform.bannerType =0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.GreystripeAdapter";
			platform.fullscreenType =0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.GreystripeAdapter";
			platform.fullscreenFlag = 1;
			break;
		case 90:
			platform.bannerType = 2;
			platform.bannerApiAdapter = "com.ixvera.kanshu.adp.a2.MobFoxBannerApiAdapter";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.MobFoxBannerAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.MobFoxFullAdapter";
			platform.fullscreenFlag = 1;
			break;
		case 74:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter ="com.ixvera.kanshu.adp.sdk.ChartboostAdapter";
			platform.fullscreenFlag = 1;
			break;
		case 91:
			platform.bannerType = 2;
			platform.bannerApiAdapter = "com.ixvera.kanshu.adp.a2.MojivaAdapter";
			platform.bannerSdkAdapter = "";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 26:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.SmartMADAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.SmartMADAdapter";
			platform.fullscreenFlag = 1;
			break;
		case 59:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.AllYesAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 34:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.LSenseAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.LSenseAdapter";
			platform.fullscreenFlag = 0;
			break;
			//拼命盒子
		case 79:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.PunchBoxAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.PunchBoxAdapter";
			platform.fullscreenFlag = 0;
			break;
		case 69:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.MomarkAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 80:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.PingCooAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.PingCooAdapter";
			platform.fullscreenFlag = 0;
			break;
		case 67:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.JuDianAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 50:
			platform.bannerType = 2;
			platform.bannerApiAdapter = "com.ixvera.kanshu.adp.a2.FXrXaXcXtXaXlAdapter";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.FractalSDKAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.FractalSDKAdapter";
			platform.fullscreenFlag = 0;
			break;
		case 47:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.ZhidianAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 106:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.IiSenseAdapter";
			break;
		case 88:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "";
			platform.fullscreenType =0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.MixAdapter";
			platform.fullscreenFlag = 0;
			break; 
		case 55:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.UmengAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 62:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.UmengWWWAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 63:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.MidiAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 24:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.YoumiAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.YoumiAdapter";
			platform.fullscreenFlag = 0;
			break;
		case 107:{
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.GuangDianTongAdapter";
		}break;
		case 31:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.MobiSageAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.MobiSageAdapter";
			platform.fullscreenFlag = 0;
			platform.splashType = 0;
			platform.splashApiAdapter = "";
			platform.splashSdkAdapter = "com.ixvera.kanshu.adp.sdk.MobiSageSplashAdapter";
			break;
		case 95:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.HaoBaiAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			platform.fullscreenFlag = 0;
			break;
		case 75:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.GuoMengAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.GuoMengAdapter";
			platform.fullscreenFlag = 0;
			break;
		case 29:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.DomobAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.DomobAdapter";
			platform.fullscreenFlag = 1;
			platform.splashType = 0;
			platform.splashApiAdapter = "";
			platform.splashSdkAdapter = "com.ixvera.kanshu.adp.sdk.DomobSplashAdapter";
			break;
		case 22:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.WiyunAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 53:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.MobWINAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 6:
			platform.bannerType =0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.MillennialAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.MillennialAdapter";
			platform.fullscreenFlag = 0;
			break;
		case 57:{
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.AdAderAdapter";
			platform.fullscreenFlag = 1;
		}
		break;
		case 46:
			platform.bannerType = 1;
			platform.bannerApiAdapter = "com.ixvera.kanshu.adp.a2.LXmXMXoXbAPIAdapter";
			platform.bannerSdkAdapter = "";
			platform.fullscreenType = 1;
			platform.fullscreenApiAdapter = "com.ixvera.kanshu.adp.a2.LXmXMXoXbAPIAdapter";
			platform.fullscreenSdkAdapter = "";
			break;

		case 60:
			platform.bannerType = 2;
			platform.bannerApiAdapter = "com.ixvera.kanshu.adp.a2.AXdXuXuAdapter";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.AdAduuAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.AdAduuAdapter";
			platform.fullscreenFlag = 1;
			break;
		// This id sets only the video fields, so its banner and fullscreen fields stay at their
		// defaults.
		case 92:
			platform.videoType = 0;
			platform.videoApiAdapter = "";
			platform.videoSdkAdapter = "com.ixvera.kanshu.adp.sdk.VungleAdapter";
			platform.videoFlag = 0;
			break;
		case 66:
			platform.bannerType = 1;
			platform.bannerApiAdapter = "com.ixvera.kanshu.adp.a2.APIAdapter";
			platform.bannerSdkAdapter = "";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			
			break;
		case 56:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.WeiQianAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter ="";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.WeiQianAdapter";
			platform.fullscreenFlag = 1;
			break;
		case 77:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.YJFAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.YJFAdapter";
			platform.fullscreenFlag = 1;
			break;
		// Five ids share one mapping that routes banner, fullscreen, video and splash through the
		// same custom API adapter, with all flags set to 1.
		case 9:
		case 27:
		case 45:
		case 48:
		case 54:
			platform.bannerType = 1;
			platform.bannerApiAdapter = "com.ixvera.kanshu.adp.a2.PublicCustomAdapter";
			platform.bannerSdkAdapter = "";
			platform.fullscreenType = 1;
			platform.fullscreenApiAdapter = "com.ixvera.kanshu.adp.a2.PublicCustomAdapter";
			platform.fullscreenSdkAdapter = "";
			platform.videoType = 1;
			platform.videoApiAdapter = "com.ixvera.kanshu.adp.a2.PublicCustomAdapter";
			platform.videoSdkAdapter = "";
			platform.fullscreenFlag = 1;
			platform.videoFlag = 1;
			platform.splashType = 1;
			platform.splashApiAdapter = "com.ixvera.kanshu.adp.a2.PublicCustomAdapter";
			platform.splashSdkAdapter = "";
			break;
		// Ids 81, 82 and 83 map identically: type 3 with no adapter names for banner or
		// fullscreen.
		case 81:
			platform.bannerType = 3;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "";
			platform.fullscreenType = 3;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 82:
			platform.bannerType = 3;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "";
			platform.fullscreenType = 3;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 83:
			platform.bannerType = 3;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "";
			platform.fullscreenType = 3;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "";
			break;
		case 99:
			platform.bannerType = 0;
			platform.bannerApiAdapter = "";
			platform.bannerSdkAdapter = "com.ixvera.kanshu.adp.sdk.AdarriveAdapter";
			platform.fullscreenType = 0;
			platform.fullscreenApiAdapter = "";
			platform.fullscreenSdkAdapter = "com.ixvera.kanshu.adp.sdk.AdarriveAdapter";
			break;
		default:
			break;
		}
		return platform;
	}

	/**
	 * Formats the current time in the default time zone as yyMMddHH. HH is the 24-hour field, 00
	 * to 23, so the last two characters are always the hour that resolveMarkState and
	 * resolveMarkOnSdcard slice off. A new SimpleDateFormat is made on each call because instances
	 * are not thread-safe to share.
	 */
	private static String getHourStamp() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHH");
		return simpleDateFormat.format(new Date(System.currentTimeMillis()));
	}

	/**
	 * Returns the 32-character lowercase hex MD5 of the UTF-8 bytes of text. It returns null if
	 * MD5 or UTF-8 is unavailable, and a null text throws NullPointerException.
	 */
	public static String getMd5(String text) {
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(text.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			return null;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
		byte[] byteArray = messageDigest.digest();
		StringBuffer md5StrBuff = new StringBuffer();
		for (int i = 0; i < byteArray.length; i++) {
			// Masking with 0xFF turns the signed byte into 0 to 255, so -1 becomes "ff".
			// Single-digit results get a leading zero, so byte 5 becomes "05" and every byte adds
			// exactly two characters.
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
				md5StrBuff.append("0").append(
						Integer.toHexString(0xFF & byteArray[i]));
			} else {
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
			}
		}
		return md5StrBuff.toString();
	}
	/**
	 * <p>Title: disableZoomControls</p>
	 * <p>Description:隐藏缩放按钮，SDK11及以上使用setDisplayZoomControls(false)，之前通过反射替换mZoomButtonsController</p> 
	 *
	 * @param webSettings
	 * @param webView
	 */
	public static void disableZoomControls(WebSettings webSettings,
			WebView webView) {
		boolean success = false;
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			webSettings.setDisplayZoomControls(false);
			success = true;
		}
		// success is true only on API 11 or higher, so the reflection path runs only on older
		// versions where the setting is not used.
		if (!success) {
			try {
				Field field = WebView.class
						.getDeclaredField("mZoomButtonsController");
				// setAccessible lets the field be written even when it is not public. If the field
				// is missing or the write is refused, the error is printed and the zoom buttons
				// are left as they were.
				field.setAccessible(true);
				ZoomButtonsController zoomButtonsController = new ZoomButtonsController(
						webView);
				// The replacement controller's zoom view is hidden before it is installed, so the
				// WebView uses a controller that shows nothing.
				zoomButtonsController.getZoomControls().setVisibility(View.GONE);
				try {
					field.set(webView, zoomButtonsController);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Deletes depth-first: each child's contents go before the child itself. The directory passed
	 * in is emptied but not removed, which is why resetMarkFile's mkdir afterward finds it already
	 * present.
	 */
	private static void deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory())
			for (File child : fileOrDirectory.listFiles()) {
				deleteRecursive(child);
				child.delete();
			}
		else
			fileOrDirectory.delete();
	}

	/**
	 * Makes the user folder hold exactly one empty file named newMarkStamp. resolveMarkOnSdcard
	 * relies on this single-file rule.
	 */
	private static void resetMarkFile(String markKey,String newMarkStamp) {
		StringBuilder sDcardFilePathName = new StringBuilder();
		sDcardFilePathName.append(GetUserInfo.getSDcardPath());
		sDcardFilePathName.append("/");
		sDcardFilePathName.append("MOGO_AUDIANCE");
		File userBehaviorFile = new File(sDcardFilePathName.toString());
		
		// The root folder may be missing even when resolveMarkState takes this path, for example
		// after external storage was wiped while the preferences survived.
		if (!userBehaviorFile.exists()) {
			userBehaviorFile.mkdir();
		}
		sDcardFilePathName.append("/");
		sDcardFilePathName.append(markKey);
		File sDcardUserFile = new File(sDcardFilePathName.toString());
		
		// A new user folder needs only the single mark file.
		if (!sDcardUserFile.exists()) {
			sDcardUserFile.mkdir();
				
			sDcardFilePathName.append("/");
			sDcardFilePathName.append(newMarkStamp);
			File markFile = new File(sDcardFilePathName.toString());
				try {
					markFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
		} else {
			// An existing folder is emptied first, so earlier stamps and any stray files go. The
			// following mkdir is harmless when the folder still exists.
			deleteRecursive(sDcardUserFile);
			sDcardUserFile.mkdir();
			sDcardFilePathName.append("/");
			sDcardFilePathName.append(newMarkStamp);
			File markFile = new File(sDcardFilePathName.toString());
				try {
					markFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}
	
	/**
	 * Opens a file under the app's assets by relative path. The caller owns the returned stream
	 * and must close it. On an IOException the error is logged and null is returned.
	 */
	public static InputStream readAssetStream(Context context, String img_name){
		AssetManager assetManager = context.getResources().getAssets();
		try {
			return assetManager.open(img_name);
		} catch (IOException e) {
			e.printStackTrace();
			L.e("AdsMOGO SDK","Read assets images error" + e.getMessage());
		}
		return null;
	}
	
	/**
	 * Returns true only when str parses as a JSON object that has an "rts" key, whatever its
	 * value. Null, malformed or non-object input is caught by the broad catch and yields false.
	 */
	public static boolean hasRtsKey(String str){
		JSONObject object = null;
		try {
			object = new JSONObject(str);
			if(object.has("rts")){
				return true;
			}
		} catch (Exception e) {}
		return false;
	}
	
	/**
	 * Returns "" for null or empty input or when MD5 is unavailable. An input of fifteen zeros is
	 * not hashed: it is repeated twice and given "00", making thirty-two zeros, the same length as
	 * a digest. Other input is hashed from its bytes in the platform default charset, unlike
	 * getMd5, which uses UTF-8.
	 */
	public static String convertToHex(String originStr){
		if(!TextUtils.isEmpty(originStr)){
			try {
				if(originStr.equals("000000000000000")){
					return originStr+originStr+"00";
				}else{
					byte[] bytes = MessageDigest.getInstance("MD5").digest(originStr.getBytes());
					StringBuffer res = new StringBuffer();
					for (int n = 0; n < bytes.length; n++) {
						int k = bytes[n];
						// Adding 256 maps a negative byte to 0 to 255, so -1 becomes 255, "ff".
						// Values under 16 get a leading "0", so 10 becomes "0a".
						if(k<0){
							k=256+k;
						}
						if(k<16){res.append("0");}
						res.append(Integer.toHexString(k));
					}
					return res.toString();
				}
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}
		return "";
	}
	
	/**
	 * Does nothing when context is null. A null or empty link shows a toast saying the title's
	 * download address is invalid. Otherwise it shows a start toast and hands the title and link
	 * to UpdateService through intent extras. Toast.makeText needs a thread with a Looper,
	 * normally the main thread.
	 */
	public static void downloadAPK(int mogo_id,String mogo_impid,String mogo_link,String mogo_title,Context context){
		if(context == null)return;
		if(mogo_link == null || mogo_link.equals("")){
			Toast.makeText(context, "\""+mogo_title+"\"下载地址存在异常", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(context, "\""+mogo_title+"\"开始下载", Toast.LENGTH_SHORT).show();
			Intent intentService = new Intent(context,UpdateService.class);
			intentService.putExtra("mogo_title", mogo_title);
			intentService.putExtra("mogo_link", mogo_link);
			context.startService(intentService);
		}
	}
	
	
	/**
	 * Hashes with MD5 but writes each nibble through the digits table instead of 0-9a-f. The result is
	 * 32 characters, but it never equals getMd5 for the same input. A null str throws.
	 */
	public static String encrypt(String str) {
		byte[] bytes = str.getBytes();
		char[] digits = { '9', '0', '6', 'e', 'd', 'c', '1', 'b', '3', '8', '7',
				'2', 'a', '5', 'f', '4' };
		char result [] = null;
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(bytes);
			byte[] digest = messageDigest.digest();
			int j = digest.length;
			char chars[] = new char[j * 2];
			int k = 0;
			// The loop runs 16 times because an MD5 digest is always 16 bytes, so the 32-character
			// array is filled exactly.
			for (int i = 0; i < 16; i++) {
				byte b = digest[i];
				// b is sign-extended to an int before the shift, and the mask restores the
				// high nibble. For the byte -1: 0xFFFFFFFF >>> 4 = 0x0FFFFFFF, and & 0xf gives 15.
				chars[k++] = digits[b >>> 4 & 0xf];
				chars[k++] = digits[b & 0xf];
			}
			result = (new String(chars)).toCharArray();
		} catch (NoSuchAlgorithmException nsae) {
			result = null;
		}
		return result == null ? null : new String(result);
	}
	
	/**
	 * Reads the package name from an archive file at path without installing it. It returns null
	 * when the package manager cannot parse the file.
	 */
	public static String getApkPackageName(Context context,String path){
		  PackageManager pm = context.getPackageManager();
		  PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);

		  if(info != null){
		    return info.applicationInfo.packageName;
		  }else{
			  return null;
		  }
	}
	
}
