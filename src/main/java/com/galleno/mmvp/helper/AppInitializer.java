package com.galleno.mmvp.helper;

import android.app.Application;
import android.util.Log;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Start-up work that needs no user consent. The SDKs that do (crash report, analytics, ads, map)
 * start in SplashActivity once the privacy policy is agreed.
 */
public class AppInitializer {

    public static void init(Application application) {
        // SplashActivity disposes its running init flow when an ad shows; an error raised after
        // that has no observer left, and RxJava would otherwise crash the app with it.
        RxJavaPlugins.setErrorHandler(throwable -> Log.e("AppInitializer", "undeliverable", throwable));
    }
}
