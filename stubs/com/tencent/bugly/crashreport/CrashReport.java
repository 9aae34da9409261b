// Stand-in for the Bugly crash report SDK (com.tencent.bugly): the served one's init reaches for
// its own server, which this machine has none of; this one keeps the settings and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    static String appId;
    static boolean debug;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
    }
}
