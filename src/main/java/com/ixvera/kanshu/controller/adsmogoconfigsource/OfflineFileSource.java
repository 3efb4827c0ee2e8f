/*
 * Loads an ad configuration bundled in the app's assets as appid plus ".config", picks one JSON
 * section by ad type and country code, and feeds it to ConfigStore. A parsed result goes into the
 * shared static configCache and the config center's data list, and the chosen section is also
 * saved through ConfigStore. The interface, activity and config center are checked before the
 * asset is opened and again before parsing, and each failed check logs and returns. A missing or
 * unreadable asset ends the refresh with only a log line.
 */
package com.ixvera.kanshu.controller.adsmogoconfigsource;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.kanshu.adp.ConfigStore;
import com.ixvera.kanshu.itl.KanshuConfigInterface;
import com.ixvera.kanshu.util.AdsLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfflineFileSource extends ConfigSource {
  public OfflineFileSource(KanshuConfigInterface configInterface) {
    super(configInterface);
  }

  @Override
  public final void refreshConfig() {
    try {
      AdsLog.v("AdsMOGO SDK", "read Offline File");

      if (configInterface == null) {
        AdsLog.i("AdsMOGO SDK", "KanshuConfigSourceOfflineFile refreshConfig adsMogoConfigInterface is null");
        return;
      }

      WeakReference<Activity> weakReference = configInterface.getActivityReference();
      if (weakReference == null) {
        AdsLog.e("AdsMOGO SDK", "weakReference is null");
        return;
      }

      Activity activity = weakReference.get();
      if (activity == null) {
        AdsLog.e("AdsMOGO SDK", "activity is null");
        return;
      }

      KanshuConfigCenter configCenter = configInterface.getKanshuConfigCenter();
      if (configCenter == null) {
        AdsLog.e("AdsMOGO SDK", "configCenter is null");
        return;
      }

      String appid = configCenter.getAppid();
      int adType = configCenter.getAdType();

      // Open throws IOException when the asset does not exist, which jumps to the outer catch and
      // logs "No Offline File". The appid and adType used for the asset name and the cache key
      // come from this first config center.
      String offlineConfigurationString = convertStreamToString(
          activity.getAssets().open(appid + ".config"));
      // The checks are repeated after the asset read. The country code, the activity used for
      // saving and the list that receives the data all come from these second lookups.
      if (configInterface == null) {
        AdsLog.i("AdsMOGO SDK", "KanshuConfigSourceOfflineFile parseOfflineConfigurationString adsMogoConfigInterface is null");
        return;
      }

      WeakReference<Activity> weakReferenceTmp = configInterface.getActivityReference();
      if (weakReferenceTmp == null) {
        AdsLog.e("AdsMOGO SDK", "weakReference is null");
        return;
      }

      Activity activityTmp = weakReferenceTmp.get();
      if (activityTmp == null) {
        AdsLog.e("AdsMOGO SDK", "activity is null");
        return;
      }

      KanshuConfigCenter configCenterTmp = configInterface.getKanshuConfigCenter();
      if (configCenterTmp == null) {
        AdsLog.e("AdsMOGO SDK", "configCenter is null");
        return;
      }

      try {
        JSONObject jsonObject = new JSONObject(offlineConfigurationString);
        String countryCodeTmp = configCenterTmp.getCountryCode();
        // ad type 6 reads the full-screen section, every other type the banner section
        if (adType == 6) {
          // A null country code throws NullPointerException here, which the inner catch handles
          // like a parse error.
          if (countryCodeTmp.equalsIgnoreCase("cn")) {
            jsonObject = jsonObject.getJSONObject("fullscreen_cn");
          } else {
            jsonObject = jsonObject.getJSONObject("fullscreen_en");
          }
        } else {
          if (countryCodeTmp.equalsIgnoreCase("cn")) {
            jsonObject = jsonObject.getJSONObject("banner_cn");
          } else {
            jsonObject = jsonObject.getJSONObject("banner_en");
          }
        }

        if (!TextUtils.isEmpty(jsonObject.toString())) {
          KanshuConfigData configData = ConfigStore.parseConfig(jsonObject.toString(), countryCodeTmp);
          if (configData != null) {
            // The cache key is appid, ad type and country code joined as text: appid "abc", type 6
            // and code "cn" give "abc6cn", the same key the fast RAM and ROM sources build.
            KanshuConfigCenter.configCache.put(appid + adType + countryCodeTmp, configData);
            configCenterTmp.adsMogoConfigDataList.addConfigData(configData);
          }
          // The section is saved even when parseConfig returned null, and the ad type is passed as
          // a string.
          ConfigStore.saveConfig(activityTmp, appid, "" + adType, countryCodeTmp, jsonObject.toString());
        }
        return;
      } catch (JSONException e) {
        AdsLog.e("AdsMOGO SDK", "Unable to parse response from JSON. "
            + "This may or may not be fatal.", e);
        return;
      } catch (NullPointerException e) {
        AdsLog.e("AdsMOGO SDK", "Unable to parse response from JSON. "
            + "This may or may not be fatal.", e);
        return;
      }
    } catch (IOException e) {
      AdsLog.v("AdsMOGO SDK", "No Offline File");
    }
  }

  /**
   * Reads the stream line by line through an 8192-char buffer, appending a newline after every
   * line including the last, and closes the stream in finally. It returns null if reading or
   * closing fails; a return in finally replaces the built text when close throws.
   */
  private static String convertStreamToString(InputStream is) {
    BufferedReader reader = new BufferedReader(new InputStreamReader(is), 8192);
    StringBuilder sb = new StringBuilder();

    String line = null;
    try {
      while ((line = reader.readLine()) != null) {
        sb.append(line + "\n");
      }
    } catch (IOException e) {
      AdsLog.e("AdsMOGO SDK", "Caught IOException in convertStreamToString()", e);
      return null;
    } finally {
      try {
        is.close();
      } catch (IOException e) {
        AdsLog.e("AdsMOGO SDK", "Caught IOException in convertStreamToString()", e);
        return null;
      }
    }
    return sb.toString();
  }
}
