/*
 * Before each test, registers a user against an HttpServer on port 18080 and polls until
 * CacheUtils reports a login. The helper builds PayVipActivity, waits for at least two product
 * rows, selects the second one, presses pay and polls until tvResult has text.
 * PayClient.setPayForTest decides whether the payment completes. tearDown resets it to false and
 * clears the login, so either test can run first.
 */
package com.galleno.mmvp.ui.activity;

import static com.galleno.mmvp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galleno.mmvp.TestSupport;
import com.galleno.net.net.CacheUtils;
import com.galleno.net.net.InterfaceManager.LoginInterface;
import com.galleno.net.net.constants.FeatureEnum;
import com.payment.billing.PayClient;
import com.sun.net.httpserver.HttpServer;
import com.szrongcai.eto.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import backend.BackendServer;

/**
 * Buying VIP against the backend stand-in: only an order the payment confirms gives MAP_VR.
 */
@RunWith(RobolectricTestRunner.class)
public class PayVipActivityTest {
    private HttpServer server;


    @Before
    public void setUp() throws Exception {
        TestSupport.freshEventBus();
        server = BackendServer.start(18080);
        LoginInterface.register("buyer", "pw");
        // register returns before the login is stored; waitFor polls until it is.
        waitFor(CacheUtils::isLogin);
    }

    @After
    public void tearDown() {
        PayClient.setPayForTest(false);
        CacheUtils.exitLogin();
        server.stop(0);
    }

    private String payForTheSecondProduct() throws InterruptedException {
        PayVipActivity activity = Robolectric.buildActivity(PayVipActivity.class).setup().get();
        RecyclerView products = activity.findViewById(R.id.recyclerView);
        // Waits for more than one row because the second row is clicked.
        waitFor(() -> products.getChildCount() > 1);
        products.getChildAt(1).performClick();
        activity.findViewById(R.id.btPay).performClick();
        TextView result = activity.findViewById(R.id.tvResult);
        // tvResult stays empty until the order's outcome comes back.
        waitFor(() -> result.length() > 0);
        return result.getText().toString();
    }

    @Test
    public void payingLeavesTheUserWithoutVip() throws Exception {
        // With payment left unset, the order is reported unpaid and MAP_VR stays unavailable.
        assertEquals("订单未支付：支付未完成", payForTheSecondProduct());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
    }

    @Test
    public void aPaidOrderGivesMapVr() throws Exception {
        // Must be set before paying, since the helper reads the outcome at once.
        PayClient.setPayForTest(true);
        assertEquals("支付成功，VIP已开通", payForTheSecondProduct());
        assertTrue(CacheUtils.canUse(FeatureEnum.MAP_VR));
    }
}
