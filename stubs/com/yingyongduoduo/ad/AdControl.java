// Stand-in for the ad SDK's AdControl (com.yingyongduoduo.ad, not served here): holds the rating flag.
package com.yingyongduoduo.ad;

public class AdControl {
    public static boolean isGiveHaoping;
}
