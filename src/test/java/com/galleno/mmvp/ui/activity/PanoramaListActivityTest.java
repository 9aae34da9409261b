/*
 * Starts from HomeActivity's China tile and builds PanoramaListActivity from the intent the tile
 * sends. The activity loads its spots from an HttpServer on port 18080. Row 1 of the list is
 * refused with a LoadingDialog whose positive button starts PayVipActivity. Row 0 starts
 * ScenicWebViewActivity directly. The next helper drains the main looper before it reads the
 * recorded intent, so click handlers that post their work have already started their activity.
 */
package com.galleno.mmvp.ui.activity;

import static com.galleno.mmvp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galleno.mmvp.TestSupport;
import com.galleno.mmvp.ui.fragment.HomeFragment;
import com.galleno.mmvp.widget.dialog.LoadingDialog;
import com.sun.net.httpserver.HttpServer;
import com.szrongcai.eto.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

/**
 * The China list opened from the home screen: in paid mode without VIP a VIP spot is refused
 * with the VIP dialog, which leads to PayVipActivity; a free spot opens its viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class PanoramaListActivityTest {
    private HttpServer server;
    private ActivityController<HomeActivity> homeScreen;
    private ActivityController<PanoramaListActivity> listScreen;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshEventBus();
        server = BackendServer.start(18080);
    }

    @After
    public void tearDown() {
        homeScreen.destroy();
        listScreen.destroy();
        server.stop(0);
    }

    private static Intent next(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was started, which would fail the following getComponent call.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aVipSpotNeedsVipAFreeSpotOpens() throws Exception {
        homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        ((HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment")).binding.llChina.performClick();
        Intent intent = next(home);
        // The China tile selects the list with searchTag "baidu".
        assertEquals("baidu", intent.getStringExtra("searchTag"));
        listScreen = Robolectric.buildActivity(PanoramaListActivity.class, intent).setup();
        PanoramaListActivity list = listScreen.get();
        RecyclerView spots = list.findViewById(R.id.recyclerView);
        // More than one child is needed because both row 0 and row 1 are clicked below.
        waitFor(() -> spots.getChildCount() > 1);
        assertEquals("乌镇古镇", ((TextView) spots.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        // The VIP row shows a dialog instead of starting an activity.
        spots.getChildAt(1).findViewById(R.id.llBackground).performClick();
        AlertDialog vip = ShadowAlertDialog.getLatestAlertDialog();
        // The VIP dialog is a LoadingDialog, found as the latest AlertDialog shown.
        assertTrue(vip instanceof LoadingDialog && vip.isShowing());
        vip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(PayVipActivity.class.getName(), next(list).getComponent().getClassName());

        // The free row opens its viewer with no dialog in between.
        spots.getChildAt(0).findViewById(R.id.llBackground).performClick();
        assertEquals(ScenicWebViewActivity.class.getName(), next(list).getComponent().getClassName());
    }
}
