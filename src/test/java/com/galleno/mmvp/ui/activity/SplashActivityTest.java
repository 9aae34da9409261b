/*
 * Drives the launcher's splash screen against a local backend on port 18080. Each test starts it
 * through launch(), then either answers the privacy dialog with click() or first stores a saved
 * account and the privacy flag so no dialog appears. The test registers itself on the event bus to
 * catch the AutoLoginEvent delivered on the main thread, and nextScreen advances the main looper a
 * second before reading the started activity. tearDown destroys the screen, unregisters, clears
 * the login and stops the server; every test must call launch so splash is set, or tearDown fails
 * on null.
 */
package com.galleno.mmvp.ui.activity;

import static com.galleno.mmvp.TestSupport.texts;
import static com.galleno.mmvp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.galleno.mmvp.TestSupport;
import com.galleno.net.net.CacheUtils;
import com.galleno.net.net.InterfaceManager;
import com.galleno.net.net.event.AutoLoginEvent;
import com.galleno.net.net.util.SharePreferenceUtils;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import backend.BackendServer;

/**
 * The launcher's start: the privacy dialog on first run, then init and HomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private HttpServer server;
    private ActivityController<SplashActivity> splash;
    /**
     * Last AutoLoginEvent delivered; null until the init reports, written on the main thread and
     * polled by waitFor.
     */
    private AutoLoginEvent heard;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshEventBus();
        server = BackendServer.start(18080);
        // Registered after the bus is reset so this subscriber sits on the fresh default bus.
        EventBus.getDefault().register(this);
    }

    /** The init's outcome, heard on the main thread as the screen hears it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void heard(AutoLoginEvent event) {
        heard = event;
    }

    @After
    public void tearDown() {
        splash.destroy();
        EventBus.getDefault().unregister(this);
        // Clears the stored login so the next test does not start logged in.
        CacheUtils.exitLogin();
        server.stop(0);
    }

    private SplashActivity launch() {
        // Reset first so getLatestAlertDialog sees only dialogs from this launch and gives null
        // when none was shown.
        ShadowAlertDialog.reset();
        splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        return splash.get();
    }

    private void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs the main-thread work the click posted before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextScreen(SplashActivity activity) {
        // Advancing one second of looper time lets scheduled main-thread tasks due in that time
        // run; returns null when no activity was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each call consumes the intent it returns, so a second call sees only later starts.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void agreeingStoresTheFlagLoadsConfigsAndGoesHome() throws Exception {
        SplashActivity activity = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // While the dialog waits for an answer, nothing starts even after a second.
        assertNull(nextScreen(activity));
        click(DialogInterface.BUTTON_POSITIVE);
        // The stored value comes back as Object, with false as the default when the key was never
        // written.
        assertTrue((Boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        assertEquals(HomeActivity.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
        waitFor(() -> heard != null);
        assertTrue(heard.isSuccess());
    }

    @Test
    public void refusingFinishesWithoutTheFlag() {
        SplashActivity activity = launch();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        // Refusing leaves the flag unwritten, so the default false comes back.
        assertFalse((Boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        assertNull(nextScreen(activity));
    }

    private SplashActivity launchWithSavedAccount(String password) {
        SharePreferenceUtils.put("userName", "saved");
        SharePreferenceUtils.put("password", password);
        // With the flag already set, launch skips the privacy dialog, as the next test asserts.
        SharePreferenceUtils.put("isReadPrivacy", true);
        return launch();
    }

    @Test
    public void withTheFlagSetASavedAccountLogsInWithoutTheDialog() throws Exception {
        // Registers the account saved with password pw on the backend so the auto login below can
        // succeed.
        InterfaceManager.post("api/user/register", InterfaceManager.body("userName", "saved", "password", "pw"), data -> data);
        SplashActivity activity = launchWithSavedAccount("pw");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        waitFor(() -> heard != null);
        assertTrue(heard.isSuccess());
        assertEquals("saved", CacheUtils.getLoginData().getUserName());
        assertEquals(HomeActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void aFailedAutoLoginIsToldAndHomeStillOpens() throws Exception {
        SplashActivity activity = launchWithSavedAccount("wrong");
        waitFor(() -> heard != null);
        // The failure is shown on screen while HomeActivity is still started afterwards.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("初始化失败，请退出应用重新进入！"));
        assertFalse(CacheUtils.isLogin());
        assertEquals(HomeActivity.class.getName(), nextScreen(activity));
    }
}
