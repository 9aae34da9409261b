/*
 * Runs MainActivity under Robolectric, with an HttpServer started on port 18080 before each test
 * and stopped after it. The shown helper taps one bottom-navigation item and drains the main
 * looper. It then joins the tags of every tagged fragment that is visible, so a correct tab gives
 * exactly one tag. The tests cover switching tabs and the list text each tab loads, recreating the
 * activity, and logging in and out through the Me tab's dialog.
 */
package com.galleno.mmvp.ui.activity;

import static com.galleno.mmvp.TestSupport.texts;
import static com.galleno.mmvp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galleno.mmvp.TestSupport;
import com.galleno.mmvp.ui.fragment.MeFragment;
import com.galleno.net.net.CacheUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** MainActivity's five tabs, and login and logout in its Me tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order matches the navigation menu items, so TAGS[i] is the page expected for tab i;
     * shown and eachTabShowsItsOwnPage both index by this.
     */
    private static final String[] TAGS = {"BaiduMapFragment", "chinaListFragment", "worldListFragment", "vrListFragment", "MeFragment"};
    private HttpServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshEventBus();
        // Started before the activity is built so requests made during setup find it listening;
        // each test binds the same port, which is why tearDown stops it with no delay.
        server = BackendServer.start(18080);
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // Clears the login that theMeTabLogsInAndOut may leave, so the next test's Me tab starts
        // logged out.
        CacheUtils.exitLogin();
        server.stop(0);
    }

    private String shown(int tab) {
        // Clicks the menu item's view, as a user tap would, rather than setting the selection
        // directly.
        activity.binding.navigationView.findViewById(activity.binding.navigationView.getMenu().getItem(tab).getItemId()).performClick();
        // Idling runs the fragment transactions the click committed; without it, visibility would
        // still reflect the previous tab.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder visible = new StringBuilder();
        for (String tag : TAGS) {
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // Hidden or absent pages add nothing; if map and Me were both visible the result would
            // be "BaiduMapFragmentMeFragment" and the equality check would fail.
            visible.append(page != null && page.isVisible() ? tag : "");
        }
        return visible.toString();
    }

    @Test
    public void eachTabShowsItsOwnPage() throws Exception {
        assertEquals("BaiduMapFragment", shown(0));
        // Indexed like TAGS; null marks the map and Me tabs, which have no spot text to wait for.
        String[] firstSpots = {null, "西湖断桥", "埃菲尔铁塔", "桂林漓江", null};
        // Starts on Me, visits each list tab, then map and Me again, so every tab is entered from
        // a different one and Me is revisited.
        for (int tab : new int[]{4, 1, 2, 3, 0, 4}) {
            assertEquals(TAGS[tab], shown(tab));
            View page = activity.getSupportFragmentManager().findFragmentByTag(TAGS[tab]).getView();
            // each list shows its own spots, and is waited for so no reply is left in flight
            waitFor(() -> firstSpots[tab] == null || texts(page).contains(firstSpots[tab]));
        }
    }

    @Test
    public void aRecreatedScreenKeepsOnePageATab() {
        shown(4);
        controller.recreate();
        // recreate replaces the activity instance, so the old reference would point at a destroyed
        // activity.
        activity = controller.get();
        assertEquals("MeFragment", shown(4));
        for (String tag : TAGS) {
            // A recreation that both restored a page and added a new one would leave two fragments
            // under one tag.
            assertTrue(TestSupport.count(activity.getSupportFragmentManager(), tag) <= 1);
        }
    }

    @Test
    public void theMeTabLogsInAndOut() throws Exception {
        shown(4);
        MeFragment me = (MeFragment) activity.getSupportFragmentManager().findFragmentByTag("MeFragment");
        assertEquals("当前未登录,去登录>", me.binding.tvName.getText().toString());
        me.binding.llHeadContainer.performClick();
        // Fills the latest dialog with the name and password and presses its neutral button; the
        // name then shows in tvName.
        DrawerTest.enter((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEUTRAL, "erin", "pw");
        assertEquals("erin", me.binding.tvName.getText().toString());
        me.binding.llSetting6.performClick();
        // Confirming the logout brings the label back to the not-logged-in text.
        DrawerTest.confirm();
        assertEquals("当前未登录,去登录>", me.binding.tvName.getText().toString());
    }
}
