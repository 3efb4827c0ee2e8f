/*
 * One-shot timer task scheduled by RomSourceFast. It clears the shared splashTimerPending flag,
 * which ServiceSource checks to choose between replacing and adding config data.
 */
package com.ixvera.kanshu.controller.adsmogoconfigsource.fast;

import com.ixvera.kanshu.util.KanshuUtil;

import java.util.TimerTask;

final class RomResetTask extends TimerTask {
  private RomSourceFast romSource = null ;
  RomResetTask(RomSourceFast romSourceFast) {
    super();
    this.romSource = romSourceFast ;
  }

  @Override
  public void run() {
    KanshuUtil.splashTimerPending = false ;
    romSource.timer.cancel();
  }

}
