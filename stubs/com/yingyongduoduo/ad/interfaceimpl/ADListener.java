// Stand-in for the ad SDK's ADListener (com.yingyongduoduo.ad.interfaceimpl, not served here).
package com.yingyongduoduo.ad.interfaceimpl;

public interface ADListener {
    void onAdClose();

    void onAdClick();

    void onAdFailed(String message);

    void onAdPresent();

    void onAdTick(long millis);
}
