/*
 * Runnable that, when run, calls refreshConfig on the nextSource of the RomSourceFast it holds,
 * and does nothing if that link is null at that moment.
 */
package com.ixvera.kanshu.controller.adsmogoconfigsource.fast;

import com.ixvera.kanshu.util.AdsLog;

final class NextSourceRunnable implements Runnable {
  private RomSourceFast romSource;

  public NextSourceRunnable(RomSourceFast romSource,String timeStamp,RomSourceFast source) {
    this.romSource = source;
  }

  @Override
  public final void run() {
    AdsLog.i("AdsMOGO SDK", "Runnable call service");
    if (romSource.nextSource == null) {
      return;
    }

    romSource.nextSource.refreshConfig();
  }
}
