package com.galleno.net.net;

import android.app.Application;

/**
 * Base Application of the net library. The app's Application calls CacheUtils.init itself.
 */
public class NetApplication extends Application {
}
