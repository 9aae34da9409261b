/*
 * Checks how HomeActivity's fragments and back key behave, with BackendServer on port 18080. One
 * test recreates the activity with the tools open and counts each tagged fragment. The other walks
 * through back presses in order: search results, then the tools, then the drawer, then the exit
 * prompt, which needs a second press in time. The drawer's slide only advances while slide draws
 * frames.
 */
package com.galleno.mmvp.ui.activity;

import static com.galleno.mmvp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import com.galleno.mmvp.TestSupport;
import com.galleno.mmvp.ui.fragment.BaiduMapFragment;
import com.galleno.mmvp.ui.fragment.HomeFragment;
import com.galleno.mmvp.ui.fragment.MainFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/**
 * Back on the home screen: the tools' open search, then the tools, then the drawer, then a
 * double press to exit.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HttpServer server;
    private ActivityController<HomeActivity> homeScreen;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshEventBus();
        server = BackendServer.start(18080);
    }

    @After
    public void tearDown() {
        homeScreen.destroy();
        server.stop(0);
    }

    /** Draws the frames of the drawer's slide, which Robolectric does not draw by itself. */
    private static void slide(HomeActivity home) {
        // A 1×1 bitmap is enough because drawing is needed only to drive the animation; twenty 50
        // ms steps give one second of looper clock.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            home.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void aRecreatedHomeKeepsOneOfEachScreenAndBackStillClosesTheTools() {
        homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        ((HomeFragment) homeScreen.get().getSupportFragmentManager().findFragmentByTag("HomeFragment")).binding.rlSearch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation restores fragments from saved state; a count above one would mean the new
        // activity had added its own as well.
        homeScreen.recreate();
        HomeActivity home = homeScreen.get();
        FragmentManager screens = home.getSupportFragmentManager();
        assertEquals(1, TestSupport.count(screens, "HomeFragment"));
        assertEquals(1, TestSupport.count(screens, "MainFragment"));
        MainFragment tools = (MainFragment) screens.findFragmentByTag("MainFragment");
        assertEquals(1, TestSupport.count(tools.getChildFragmentManager(), "BaiduMapFragment"));
        assertTrue(tools.isVisible());
        // Back after recreation must still reach the restored tools fragment and hide it.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tools.isVisible());
    }

    @Test
    public void backClosesSearchToolsAndDrawerBeforeADoublePressExits() throws Exception {
        homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        homeFragment.binding.rlSearch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment tools = (MainFragment) home.getSupportFragmentManager().findFragmentByTag("MainFragment");
        BaiduMapFragment map = (BaiduMapFragment) tools.getChildFragmentManager().findFragmentByTag("BaiduMapFragment");
        map.binding.etSearch.setText("天安门");
        map.binding.btnSearch.performClick();
        // The search reply arrives asynchronously, so the test waits until the result list shows.
        waitFor(() -> map.binding.searchResultLayout.getVisibility() == View.VISIBLE);

        // The first back hides the results and clears the text while the tools stay; the second
        // back hides the tools.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, map.binding.searchResultLayout.getVisibility());
        assertEquals("", map.binding.etSearch.getText().toString());
        assertTrue(tools.isVisible());
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tools.isVisible());

        homeFragment.binding.ivMenu.performClick();
        slide(home);
        assertTrue(home.binding.drawerLayout.isDrawerOpen(GravityCompat.END));
        home.onBackPressed();
        slide(home);
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.END));
        // Closing the drawer uses up a back press without finishing.
        assertFalse(home.isFinishing());

        // The first press only shows the prompt. After 1.6 s the window has passed, so the next
        // press starts a new one, and an immediate second press then finishes: the window is
        // shorter than 1.6 s.
        home.onBackPressed();
        assertEquals("再按一次返回退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        Thread.sleep(1600); // the window is timed by the wall clock
        // Cleared so the assertion below sees a newly shown toast, not the earlier one.
        ShadowToast.reset();
        home.onBackPressed();
        assertEquals("再按一次返回退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
