/*
 * Fetches the configuration from the remote service through ServiceConfigLoader, sending the
 * timestamp of the config already in the center's list, or "0" for ad type 32. A fetched config is
 * put in the static configCache and then either replaces or joins the list. A failed fetch falls
 * back to nextSource only when the list is still empty.
 */
package com.ixvera.kanshu.controller.adsmogoconfigsource.fast;

import com.ixvera.kanshu.controller.adsmogoconfigsource.KanshuConfigCenter;
import com.ixvera.kanshu.controller.adsmogoconfigsource.KanshuConfigData;
import com.ixvera.kanshu.controller.adsmogoconfigsource.ServiceConfigLoader;
import com.ixvera.kanshu.controller.adsmogoconfigsource.ConfigSource;
import com.ixvera.kanshu.itl.KanshuConfigInterface;
import com.ixvera.kanshu.model.obj.Extra;
import com.ixvera.kanshu.util.KanshuUtil;
import com.ixvera.kanshu.util.AdsLog;

public final class ServiceSource extends ConfigSource {
  public ServiceSource(KanshuConfigInterface configInterface) {
    super(configInterface);
  }

  @Override
  public final void refreshConfig() {
    if (configInterface == null) {
      AdsLog.i("AdsMOGO SDK", "KanshuConfigServiceSource refreshConfig adsMogoConfigInterface is null");
      return;
    }

    KanshuConfigCenter configCenter = configInterface.getKanshuConfigCenter();
    if (configCenter == null) {
      AdsLog.e("AdsMOGO SDK", "configCenter is null");
      return;
    }

    if (configCenter.adsMogoConfigDataList == null) {
      AdsLog.i("AdsMOGO SDK", "KanshuConfigServiceSource refreshConfig configList is null");
      return;
    }

    // Stays empty when the list has no data or when the entry from getConfigData(false) has no
    // Extra.
    String timestamp = "";
    if ( configCenter.adsMogoConfigDataList.size()>0) {
      KanshuConfigData dataTmp = configCenter.adsMogoConfigDataList.getConfigData(false);
      Extra extra = dataTmp.getExtra();
      if (extra != null) {
        timestamp = extra.timestamp;
      }
    }

    // splash ad type always requests the full config
    if(configCenter.getAdType()==32){
      timestamp="0" ;
    }

    AdsLog.i("AdsMOGO SDK", "Config timeStamp is :" + timestamp);

    KanshuConfigData configData = new ServiceConfigLoader(configInterface, timestamp).load();

    if (configData != null) {
      AdsLog.i("AdsMOGO SDK", "KanshuConfigCallService configData is not null");
      String appid = configCenter.getAppid();
      int adType = configCenter.getAdType();
      String countryCode = configCenter.getCountryCode();
      KanshuConfigCenter.configCache.put(appid + adType + countryCode, configData);
      // Replacement happens only for ad type 32 while splashTimerPending is true and the list
      // already holds data. For example, if the flag is still true when the fetch ends and the
      // list holds the stored splash config, the fetched one takes its place. Once RomResetTask
      // has cleared the flag, the fetched one is added alongside instead.
      if((configCenter.getAdType() == 32)&&(KanshuUtil.splashTimerPending)&&(configCenter.adsMogoConfigDataList.size() != 0)){
        AdsLog.d("AdsMOGO SDK", "splash getinfo the service");
        configCenter.adsMogoConfigDataList.replaceConfigData(configData);
      }else{
        AdsLog.d("AdsMOGO SDK", "splash getinfo the rom");
        configCenter.adsMogoConfigDataList.addConfigData(configData);
      }
    } else {
      AdsLog.i("AdsMOGO SDK", "KanshuConfigCallService configData is null");
      // Data already in the list, such as a stored or cached config, is kept as is, and no further
      // source is tried.
      if (configCenter.adsMogoConfigDataList.size() > 0) {
        return;
      }
      nextSource.refreshConfig();
    }
  }
}
