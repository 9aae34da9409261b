// Stand-in for the ad SDK's AdManager (com.yingyongduoduo.ad, not served here): there is no ad service, so it shows no ads.
package com.yingyongduoduo.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yingyongduoduo.ad.interfaceimpl.ADListener;

public class AdManager {
    /** No banner to load: the container stays as the layout has it. */
    public void showBanner(ViewGroup container, Activity activity) {
    }

    /** No splash ad: the listener hears that none came, so the app goes on. */
    public void showSplash(Activity activity, ViewGroup container, View skipView, ADListener listener) {
        listener.onAdFailed("no ad");
    }

    public void destroy() {
    }
}
