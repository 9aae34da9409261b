package com.galleno.mmvp.helper;

import android.app.Application;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Start-up work that needs no user consent: the lists' refresh header and load-more footer (the
 * refresh kernel has none of its own, and without them it never finishes a load). The SDKs (crash
 * report, analytics, ads, map) start in SplashActivity once the privacy policy is agreed.
 */
public class AppInitializer {

    /**
     * The creators are stored statically. One call here covers every SmartRefreshLayout created
     * afterwards that has no header or footer of its own.
     */
    public static void init(Application application) {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
