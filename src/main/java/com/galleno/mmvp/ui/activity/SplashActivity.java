/*
 * Splash screen that holds startup until the user accepts the privacy terms, then starts the SDKs
 * and a login and leaves for HomeActivity by one of several paths. initView shows the app name,
 * version and icon. It then runs startInitFlow at once if consent was stored, or shows
 * PrivacyDialog, whose agree callback stores consent and runs the same flow. startInitFlow starts
 * a login or config load, a 7-second fallback timer that opens home, and an Observable that
 * initialises the SDKs and then shows the splash ad or calls goHome. The ad listener retries
 * failed ads and cancels pending Rx work once an ad appears; goHome moves to home through the
 * main-thread handler one second later.
 */
package com.galleno.mmvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.galleno.mmvp.MyApplication;
import com.galleno.mmvp.widget.dialog.PrivacyDialog;
import com.galleno.mmvp.databinding.ActivitySplashBinding;
import com.galleno.net.net.CacheUtils;
import com.galleno.net.net.InterfaceManager.LoginInterface;
import com.galleno.net.net.event.AutoLoginEvent;
import com.galleno.net.net.util.PublicUtil;
import com.galleno.net.net.util.SharePreferenceUtils;
import com.szrongcai.eto.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yingyongduoduo.ad.AdControl;
import com.yingyongduoduo.ad.config.AdSdkInitializer;
import com.yingyongduoduo.ad.interfaceimpl.ADListener;
import com.yingyongduoduo.ad.interfaceimpl.RoundCornerTransformation;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }

    private PrivacyDialog privacyDialog;

    private AtomicBoolean runSdk = new AtomicBoolean(false);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //注意该方法要再setContentView之前实现
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键，防止跳过页面。
    }

    @Override
    public boolean useImmersiveMode() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This pairs with the register call in initView, so loginEvent can no longer reach the
        // binding after the screen is destroyed.
        EventBus.getDefault().unregister(this);

        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            // removeCallbacksAndMessages(null) drops every pending message and callback, so a
            // delayed go-home message cannot start HomeActivity after this screen is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void initView() {
        super.initView();

        EventBus.getDefault().register(this);

        binding.txtAppName.setText(PublicUtil.getAppName(this));
        binding.tvAppVersion.setText("V" + PublicUtil.getVersionName(this));

        int iconId = PublicUtil.getIconDrawable(this);
        // A zero id is skipped because 0 is never a valid resource id, and passing it to Glide
        // would only produce a failed load.
        if (iconId != 0) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new RoundCornerTransformation(10));

            Glide.with(this).load(iconId).apply(requestOptions).into(binding.ivIcon);
        }

        // The default is false, so on a first launch (no stored flag) the privacy dialog appears
        // and no SDK or login starts until the user agrees.
        boolean isReadPrivacy = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (isReadPrivacy) {
            startInitFlow();
        } else {
            showPrivacyDialog();
        }
    }

    /**
     * With no saved user name, only the remote configs are loaded; otherwise the stored name and
     * password log in again. Nothing here waits for the result, and the splash flow carries on
     * either way.
     */
    private void loginWithSavedAccount() {
        String userName = CacheUtils.getUserPassword().getUserName();
        if (TextUtils.isEmpty(userName)) {
            LoginInterface.loadConfigs();
        } else {
            LoginInterface.Login(CacheUtils.getUserPassword().getUserName(),
                    CacheUtils.getUserPassword().getPassword());
        }
    }

    private void startInitFlow() {
        MyApplication.getInstance().initBaiduSdk();
        loginWithSavedAccount();

        // Fallback timer: after 7 seconds it repeats the SDK calls of initSdks and opens
        // HomeActivity, so the splash still ends if the ad flow never calls back. delay uses
        // RxJava's computation scheduler by default, so this subscriber runs off the main thread.
        int splashInitDelaySeconds = 7;
        Disposable delaySubscribe = Observable.just(1)
                .delay(splashInitDelaySeconds * 1000L, TimeUnit.MILLISECONDS).subscribe(integer -> {
                    Log.e("SplashActivity", "Observable.just(1).delay(7000) accept = " + integer);
                    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                    UMConfigure.init(this,
                            PublicUtil.metadata(this, "UMENG_APPKEY"),
                            PublicUtil.metadata(this, "UMENG_CHANNEL"),
                            UMConfigure.DEVICE_TYPE_PHONE, null);
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                });
        // Added to getCompositeDisposable so that onAdPresent's dispose() cancels this timer.
        getCompositeDisposable().add(delaySubscribe);
        // initSdks runs on the main-thread scheduler; onComplete then picks the splash ad or
        // goes home.
        Observable.<Long>create(emitter -> this.initSdks(emitter)).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onNext(Long aLong) {
                Log.e("SplashActivity", "onNext" + aLong);

            }

            @Override
            public void onComplete() {
                Log.e("SplashActivity", "onComplete");
                // This is read only after AdSdkInitializer.init has returned inside initSdks,
                // because onComplete is emitted after that call.
                if (AdSdkInitializer.isShowSplashAd()) {
                    adManager.showSplash(SplashActivity.this, binding.adsLayout, null, adListener);
                } else {
                    goHome();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("SplashActivity", "onError");
            }

            @Override
            public void onSubscribe(Disposable d) {
                getCompositeDisposable().add(d);
            }
        });
    }

    /**
     * Counts failed splash-ad loads for this activity and is never reset. Failures 1 and 2 retry
     * the ad, and the third one (count 3 > 2) gives up and calls goHome.
     */
    int adFailCount;
    ADListener adListener = new ADListener() {
        @Override
        public void onAdClose() {
            onAdClosed();
        }

        @Override
        public void onAdClick() {
            Log.i("RSplashActivity", "ADListener onAdClick");
        }

        @Override
        public void onAdFailed(String s) {
            Log.e("SplashActivity", "ADListener onAdFailed ---- " + s);
            adFailCount++;
            if (adFailCount > 2) {
                goHome();
            } else {
                // A retry happens only while the activity is neither finishing nor destroyed;
                // otherwise the failure ends here with no further action.
                boolean show = (adManager != null && !SplashActivity.this.isFinishing() && !SplashActivity.this.isDestroyed());
                if (show) {
                    adManager.showSplash(SplashActivity.this, binding.adsLayout, null, adListener);
                }
            }
        }

        @Override
        public void onAdPresent() {
            // Disposing the composite cancels the 7-second timer, so it cannot replace the showing
            // ad with HomeActivity. From then on, leaving depends on onAdClose or onAdFailed.
            getCompositeDisposable().dispose();
        }

        @Override
        public void onAdTick(long l) {

        }
    };

    private SharedPreferences preferences;

    /**
     * Copies the stored rating flag into AdControl, then moves to HomeActivity one second later
     * through the handler. Removing messages 1 and 2 first means repeated calls, such as an ad
     * close following a failure, leave only one pending message.
     */
    private void goHome() {
        preferences = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        boolean isGiveHaoPing = preferences.getBoolean("ISGiveHaoping", false);
        AdControl.isGiveHaoping = isGiveHaoPing;
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    private void onAdClosed() {
        goHome();
    }

    @Override
    public void onClick(View v) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent autoLoginEvent) {
        // Only a reported failure shows the snackbar; a success or a null event does nothing, and
        // navigation goes on in both cases.
        if (autoLoginEvent != null && !autoLoginEvent.isSuccess()) {
            Snackbar.make(binding.adsLayout, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT).show();
        }
    }

    /*
     * 处理消息：跳转到首页
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                case 2:
                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

    /**
     * 异步初始化sdk
     *
     * @param emitter 发射器
     */
    private void initSdks(ObservableEmitter<Long> emitter) {

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        UMConfigure.init(this,
                PublicUtil.metadata(this, "UMENG_APPKEY"),
                PublicUtil.metadata(this, "UMENG_CHANNEL"),
                UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        AdSdkInitializer.init(this, true, "daohang");
        emitter.onComplete();
    }

    private void showPrivacyDialog() {
        // The dialog and its listener are built once and reused, and the isShowing check keeps a
        // second call from showing it twice.
        if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.setOnPrivacyListener(new PrivacyDialog.OnPrivacyListener() {
                @Override
                public void onAgree() {
                    // Consent is stored before startInitFlow, so the next launch skips the dialog
                    // even if this one is cut short.
                    SharePreferenceUtils.put("isReadPrivacy", true);
                    startInitFlow();
                }

                @Override
                public void onRefuse() {
                    // Refusing closes the splash without starting any SDK or login.
                    SplashActivity.this.finish();
                }
            });
        }
        if (!privacyDialog.isShowing()) {
            privacyDialog.show();
        }
    }

}
