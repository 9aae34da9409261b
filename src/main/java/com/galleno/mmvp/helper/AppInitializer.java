package com.galleno.mmvp.helper;

import android.app.Application;

/**
 * Start-up work that needs no user consent. There is none beyond what MyApplication does itself:
 * the SDKs (crash report, analytics, ads, map) start in SplashActivity once the privacy policy is
 * agreed.
 */
public class AppInitializer {

    public static void init(Application application) {
    }
}
