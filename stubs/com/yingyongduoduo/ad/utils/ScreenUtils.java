// Stand-in for the ad SDK's ScreenUtils (com.yingyongduoduo.ad.utils, not served here).
package com.yingyongduoduo.ad.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
