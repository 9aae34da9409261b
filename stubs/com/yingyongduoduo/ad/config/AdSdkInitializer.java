// Stand-in for the ad SDK's AdSdkInitializer (com.yingyongduoduo.ad.config, not served here): no ad service, so no ads and no ad texts.
package com.yingyongduoduo.ad.config;

import android.content.Context;

public class AdSdkInitializer {
    static boolean initialized;
    static String channel;

    public static void init(Context context) {
        initialized = true;
    }

    public static void init(Context context, boolean enable, String channel) {
        init(context);
        AdSdkInitializer.channel = channel;
    }

    public static boolean isShowSplashAd() {
        return false;
    }

    public static boolean isAdEnabled() {
        return false;
    }

    /** The lists are the app's own, not ads: shown. */
    public static boolean shouldShowLists() {
        return true;
    }

    public static String getInfoText() {
        return null;
    }

    public static String getAdText() {
        return null;
    }
}
