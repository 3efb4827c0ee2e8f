/*
 * Serves the configuration from the in-memory static configCache in KanshuConfigCenter. On a hit
 * for the key appid + adType + countryCode, it adds the cached data to the center's list and
 * clears nextSource. On a miss it hands off to nextSource.
 */
package com.ixvera.kanshu.controller.adsmogoconfigsource.fast;

import com.ixvera.kanshu.controller.adsmogoconfigsource.KanshuConfigCenter;
import com.ixvera.kanshu.controller.adsmogoconfigsource.KanshuConfigData;
import com.ixvera.kanshu.controller.adsmogoconfigsource.ConfigSource;
import com.ixvera.kanshu.itl.KanshuConfigInterface;
import com.ixvera.kanshu.util.AdsLog;

public final class RamSourceFast extends ConfigSource {
  public RamSourceFast(KanshuConfigInterface configInterface) {
    super(configInterface);
  }

  @Override
  public final void refreshConfig() {
    if (configInterface == null) {
      AdsLog.i("AdsMOGO SDK", "KanshuConfigRamSourceFast refreshConfig adsMogoLayout is null");
      return;
    }

    KanshuConfigCenter configCenter = configInterface.getKanshuConfigCenter();
    if (configCenter == null) {
      AdsLog.e("AdsMOGO SDK", "configCenter is null");
      return;
    }

    KanshuConfigData cachedConfig = null;
    // An empty cache skips the key lookup and goes straight to the miss path.
    if (KanshuConfigCenter.configCache.size() > 0) {
      AdsLog.i("AdsMOGO SDK", "ramConfig size > 0");
      String appid = configCenter.getAppid();
      int adType = configCenter.getAdType();
      String countryCode = configCenter.getCountryCode();
      cachedConfig = KanshuConfigCenter.configCache.get(appid + adType + countryCode);
    }

    if (cachedConfig == null) {
      AdsLog.i("AdsMOGO SDK", "ram is null");
      if (nextSource == null) {
        return;
      }
      nextSource.refreshConfig();
    } else {
      AdsLog.i("AdsMOGO SDK", "ram is not null");
      if (configCenter.adsMogoConfigDataList == null) {
        return;
      }
      configCenter.adsMogoConfigDataList.addConfigData(cachedConfig);
      // With nextSource cleared, any later refresh of this instance that misses the cache returns
      // without trying another source.
      nextSource = null;
    }
  }
}
