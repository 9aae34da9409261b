/*
 * Opens the home screen's drawer with BackendServer on port 18080 and walks its account flow. It
 * checks each entry's started screen, then buys VIP while logged out, pays, logs out, logs back in
 * and cancels the account. Helpers press dialog buttons and fill a dialog's EditTexts in layout
 * order. Each started activity is named from the intent Robolectric recorded. The test turns on
 * PayClient's test payment, which tearDown resets before calling CacheUtils.exitLogin.
 */
package com.galleno.mmvp.ui.activity;

import static com.galleno.mmvp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.galleno.mmvp.TestSupport;
import com.galleno.net.net.CacheUtils;
import com.payment.billing.PayClient;
import com.sun.net.httpserver.HttpServer;
import com.szrongcai.eto.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The home screen's account drawer against the backend stand-in: entries, login, buy VIP, logout,
 * cancel account.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshEventBus();
    }
    private HttpServer server;
    private ActivityController<HomeActivity> controller;
    private View header;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        PayClient.setPayForTest(false);
        CacheUtils.exitLogin();
        server.stop(0);
    }

    /** Presses OK on the latest dialog; gives the dialog shown then. */
    static AlertDialog confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles first so the click's posted work can show the next dialog; if none opens, the same
        // dialog is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Fills the dialog's fields, presses button and waits until the dialog closes. */
    static void enter(AlertDialog dialog, int button, String... values) throws InterruptedException {
        // next is a one-slot counter shared by every recursive call, so values go to EditTexts in
        // depth-first layout order. More fields than values throws, and extra values are ignored.
        fill(dialog.getWindow().getDecorView(), values, new int[1]);
        dialog.getButton(button).performClick();
        waitFor(() -> !dialog.isShowing());
    }

    private static void fill(View view, String[] values, int[] next) {
        if (view instanceof EditText) {
            ((EditText) view).setText(values[next[0]++]);
        }
        // The instanceof test in the loop condition ends the loop at once for a view with no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            fill(((ViewGroup) view).getChildAt(i), values, next);
        }
    }

    private String click(int id) {
        header.findViewById(id).performClick();
        return opened();
    }

    private String opened() {
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        // Gives the simple class name followed by the type extra, 0 when absent, for example
        // OpinionActivity0. Each started intent is taken off once, so when nothing was started the
        // result is an empty string.
        return intent == null ? "" : intent.getComponent().getClassName().replaceAll(".*\\.", "") + intent.getIntExtra("type", 0);
    }

    private String name() {
        return ((TextView) header.findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void theDrawerLogsInBuysVipLogsOutAndCancels() throws Exception {
        server = BackendServer.start(18080);
        controller = HomeMapTest.openHome();
        header = controller.get().binding.navView.getHeaderView(0);
        HomeMapTest.home(controller.get()).binding.ivMenu.performClick();
        HomeMapTest.frames(controller.get());
        assertTrue(controller.get().binding.drawerLayout.isDrawerOpen(GravityCompat.END));
        assertEquals("点击登录...", name());
        // Entry six is hidden while logged out; it is used below, after login, to log out.
        assertEquals(View.GONE, header.findViewById(R.id.llSetting6).getVisibility());
        assertEquals("OpinionActivity0 PrivacyPolicyActivity2 PrivacyPolicyActivity1 ShareActivity0 AboutActivity0",
                String.join(" ", click(R.id.llSetting1), click(R.id.llSetting2), click(R.id.llSetting3), click(R.id.llSetting4), click(R.id.llSetting5)));

        // buy VIP while logged out: login first, then the pay screen
        click(R.id.ivBuyVip);
        // OK on the first dialog leads to a dialog with name and password fields, which is left
        // through its neutral button.
        enter(confirm(), AlertDialog.BUTTON_NEUTRAL, "dave", "pw");
        assertEquals("dave", name());
        assertEquals("PayVipActivity0", opened());
        // Once logged in, the same tap goes straight to the pay screen.
        assertEquals("PayVipActivity0", click(R.id.ivBuyVip));
        PayClient.setPayForTest(true);
        PayVipActivity payVip = Robolectric.buildActivity(PayVipActivity.class).setup().get();
        // Pay only after the product list has rows.
        waitFor(() -> payVip.binding.recyclerView.getChildCount() > 0);
        payVip.binding.btPay.performClick();
        waitFor(() -> "支付成功，VIP已开通".equals(payVip.binding.tvResult.getText().toString()));
        // After paying, the tap starts nothing and shows a toast instead.
        assertEquals("", click(R.id.ivBuyVip));
        assertEquals("尊敬的用户，您当前已是会员!", ShadowToast.getTextOfLatestToast());

        click(R.id.llSetting6);
        confirm();
        assertEquals("点击登录...", name());

        click(R.id.llHeadContainer);
        enter((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE, "dave", "pw");
        assertEquals("dave", name());
        // Entry seven plus OK asks for the password once more before the account is cancelled.
        click(R.id.llSetting7);
        enter(confirm(), AlertDialog.BUTTON_POSITIVE, "pw");
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("点击登录...", name());
    }
}
