/*
 * Sets up process-wide state at app start: MultiDex is installed before onCreate, then onCreate
 * records a static instance and a fresh shared PoiBean and initializes cache, app and ad helpers.
 * UMConfigure pre-initialization runs only while the "isReadPrivacy" preference is false. Map SDK
 * setup sits in initBaiduSdk, which onCreate does not call.
 */
package com.galleno.mmvp;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.galleno.mmvp.bean.PoiBean;
import com.galleno.mmvp.helper.AppInitializer;
import com.galleno.net.net.CacheUtils;
import com.galleno.net.net.NetApplication;
import com.galleno.net.net.util.PublicUtil;
import com.galleno.net.net.util.SharePreferenceUtils;
import com.umeng.commonsdk.UMConfigure;
import com.yingyongduoduo.ad.config.AdSdkInitializer;

public class MyApplication extends NetApplication {

    public static PoiBean poiBean;
    private static MyApplication instance;
    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so secondary dex classes load before onCreate needs them.
        MultiDex.install(this);
    }

    public void initBaiduSdk() {
        try {
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            SDKInitializer.initialize(this);
        }
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        poiBean = new PoiBean();

        CacheUtils.init(this);

        AppInitializer.init(this);
        // The default is false, so a first launch takes this branch.
        if (!(Boolean) SharePreferenceUtils.get("isReadPrivacy", false)) {
            UMConfigure.preInit(this, PublicUtil.metadata(this, "UMENG_APPKEY"), PublicUtil.metadata(this, "UMENG_CHANNEL"));
        }

        AdSdkInitializer.init(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 24) {
            builder.detectFileUriExposure();
        }
    }

}
