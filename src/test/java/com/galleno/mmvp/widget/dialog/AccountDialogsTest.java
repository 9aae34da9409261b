/*
 * Runs one account's whole life through LoginPromptDialog and CancelAccountDialog against a local
 * backend on port 18080: register, a wrong password, login, cancelling the account, then a login
 * that must fail. The config replaces the app's Application with the plain platform one, so setUp
 * initialises CacheUtils with the host activity itself. enter() fills a dialog's text fields in
 * layout order and clicks one button. The steps share the backend's state and must run in this
 * order, since each relies on what the one before left on the server.
 */
package com.galleno.mmvp.widget.dialog;

import static com.galleno.mmvp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galleno.mmvp.TestSupport;
import com.galleno.net.net.CacheUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.BackendServer;

/**
 * Register, log in, wrong password and cancel account through the two dialogs against the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountDialogsTest {
    private HttpServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshEventBus();
        server = BackendServer.start(18080);
        // A bare activity only serves as the window the dialogs attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CacheUtils.init(activity);
    }

    @After
    public void tearDown() {
        CacheUtils.exitLogin();
        server.stop(0);
    }


    /**
     * Depth first, so fields are collected in the order they sit in the layout.
     */
    private static void fill(View view, List<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    private static void enter(AlertDialog dialog, int button, String... values) {
        List<EditText> fields = new ArrayList<>();
        fill(dialog.getWindow().getDecorView(), fields);
        // Values fill fields by that order; more values than fields throws.
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        dialog.getButton(button).performClick();
    }

    private LoginPromptDialog loginDialog(AtomicBoolean called) {
        LoginPromptDialog dialog = new LoginPromptDialog(activity);
        // The listener is set before show so no outcome is missed.
        dialog.setOnLoginListener(() -> called.set(true));
        dialog.show();
        return dialog;
    }

    @Test
    public void loginWrongPasswordAndCancelAccount() throws Exception {
        AtomicBoolean registered = new AtomicBoolean();
        // The neutral button registers carol with pw1; success is seen through the same login
        // listener.
        enter(loginDialog(registered), AlertDialog.BUTTON_NEUTRAL, "carol", "pw1");
        waitFor(registered::get);
        // Logged out so the next attempt starts from no login.
        CacheUtils.exitLogin();

        AtomicBoolean refused = new AtomicBoolean();
        LoginPromptDialog wrong = loginDialog(refused);
        enter(wrong, AlertDialog.BUTTON_POSITIVE, "carol", "bad");
        // The refusal is shown as a toast while the listener is not called and the dialog stays
        // open.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.get());
        assertFalse(CacheUtils.isLogin());
        assertTrue(wrong.isShowing());
        // Closed by hand because a failed login leaves the dialog showing.
        wrong.dismiss();

        AtomicBoolean loggedIn = new AtomicBoolean();
        LoginPromptDialog login = loginDialog(loggedIn);
        enter(login, AlertDialog.BUTTON_POSITIVE, "carol", "pw1");
        waitFor(loggedIn::get);
        assertTrue(CacheUtils.isLogin());
        // A successful login closes the dialog.
        assertFalse(login.isShowing());

        AtomicBoolean cancelled = new AtomicBoolean();
        CancelAccountDialog cancel = new CancelAccountDialog(activity);
        cancel.setOnCancelSuccessListener(() -> cancelled.set(true));
        cancel.show();
        // The cancel dialog's one field takes the password.
        enter(cancel, AlertDialog.BUTTON_POSITIVE, "pw1");
        waitFor(cancelled::get);
        assertFalse(CacheUtils.isLogin());
        assertFalse(cancel.isShowing());

        AtomicBoolean again = new AtomicBoolean();
        // Toast count before the attempt, so the wait below ends on any new toast.
        int toasts = ShadowToast.shownToastCount();
        enter(loginDialog(again), AlertDialog.BUTTON_POSITIVE, "carol", "pw1");
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // Once the account is cancelled, the same name and password no longer log in.
        assertFalse(again.get());
        assertFalse(CacheUtils.isLogin());
    }
}
