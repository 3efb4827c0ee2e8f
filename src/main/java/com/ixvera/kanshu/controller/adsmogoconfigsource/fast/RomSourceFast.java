/*
 * Loads the configuration persisted on the device through ConfigStore.loadConfig and records in
 * KanshuUtil.romConfigLoaded whether one was found. When none is stored, it calls nextSource at
 * once. When one is found, it adds it to the center's list, stores it in the static configCache,
 * and queues a NextSourceRunnable on the interface's scheduler so the next source still refreshes
 * after the stored data is in use. For ad type 32 it also starts a one-second RomResetTask.
 */
package com.ixvera.kanshu.controller.adsmogoconfigsource.fast;

import android.app.Activity;

import com.ixvera.kanshu.adp.ConfigStore;
import com.ixvera.kanshu.controller.adsmogoconfigsource.KanshuConfigCenter;
import com.ixvera.kanshu.controller.adsmogoconfigsource.KanshuConfigData;
import com.ixvera.kanshu.controller.adsmogoconfigsource.ConfigSource;
import com.ixvera.kanshu.itl.KanshuConfigInterface;
import com.ixvera.kanshu.util.KanshuUtil;
import com.ixvera.kanshu.util.AdsLog;
import com.ixvera.kanshu.util.Scheduler;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public final class RomSourceFast extends ConfigSource {
  public RomSourceFast(KanshuConfigInterface configInterface) {
    super(configInterface);
  }

  /**
   * Made only when a splash reset is scheduled; RomResetTask cancels it, which ends its thread.
   */
  Timer timer;
  /**
   * Holds the latest RomResetTask; each hit for ad type 32 replaces both it and timer.
   */
  private TimerTask resetTask = null;

  @Override
  public final void refreshConfig() {
    if (configInterface == null) {
      AdsLog.i("AdsMOGO SDK", "KanshuConfigRomSourceFast refreshConfig adsMogoConfigInterface is null");
      return;
    }

    KanshuConfigCenter configCenter = configInterface.getKanshuConfigCenter();
    if (configCenter == null) {
      AdsLog.e("AdsMOGO SDK", "configCenter is null");
      return;
    }

    if (configCenter.adsMogoConfigDataList == null) {
      AdsLog.i("AdsMOGO SDK", "KanshuConfigRomSourceFast refreshConfig adsMogoConfigDataList is null");
      return;
    }

    WeakReference<Activity> weakReference = configInterface.getActivityReference();
    if (weakReference == null) {
      AdsLog.e("AdsMOGO SDK", "weakReference is null");
      return;
    }

    Activity activity = weakReference.get();
    if (activity == null) {
      AdsLog.i("AdsMOGO SDK", "KanshuConfigRomSourceFast refreshConfig adsMogoLayout is null");
      return;
    }

    String appid = configCenter.getAppid();
    int adType = configCenter.getAdType();
    String countryCode = configCenter.getCountryCode();
    // The ad type is passed as a string, matching how OfflineFileSource saves it. The same appid,
    // type and country code later form the cache key.
    KanshuConfigData localConfig = ConfigStore.loadConfig(activity, appid, adType + "", countryCode);
    if (localConfig == null) {
      AdsLog.i("AdsMOGO SDK", "rom is null");
      KanshuUtil.romConfigLoaded  = false ; 
      if (nextSource == null) {
        return;
      }
      nextSource.refreshConfig();
    } else {
      KanshuUtil.romConfigLoaded  = true ; 
      // splash ad type: clear the splash flag after one second
      if(configCenter.getAdType() == 32){
        resetTask = new RomResetTask(this) ;
        timer = new Timer();
        // The delay is 1000 ms. While splashTimerPending stays true, ServiceSource replaces the
        // list's data with a fetched splash config instead of adding to it.
        timer.schedule(resetTask, 1000);
      }
      AdsLog.i("AdsMOGO SDK", "rom not is null");

      configCenter.adsMogoConfigDataList.addConfigData(localConfig);
      KanshuConfigCenter.configCache.put(appid + adType + countryCode, localConfig);
      Scheduler scheduler = configInterface.getScheduler();
      if (scheduler != null) {
        // The runnable receives this instance and reads nextSource only when it runs. The delay is
        // zero, so it runs as soon as the scheduler allows rather than inline in this call.
        scheduler.schedule(new NextSourceRunnable(this, localConfig.getExtra().timestamp,this), 0L, TimeUnit.SECONDS);
      }

    }
  }
}
