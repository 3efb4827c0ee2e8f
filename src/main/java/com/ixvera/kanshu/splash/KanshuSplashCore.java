package com.ixvera.kanshu.splash;

import com.ixvera.kanshu.controller.KanshuCore;

/** Splash core: what a splash adapter reports. */
public class KanshuSplashCore extends KanshuCore {
}
