/*
 * Runs HomeActivity with location permitted and positions given to the shadow LocationManager,
 * then checks the home map and its tools page. The tests read type, zoom and location from the
 * BaiduMap of the home fragment's MapView. They press the entry buttons and read the intents
 * Robolectric records. They also send raw touches to check the drawer and the tools page's
 * pull-to-load list. Each test sets controller through open, openTools or mapSearch, and tearDown
 * destroys it unless the test already did. The map search tests run their own places server and
 * record each request it receives.
 */
package com.galleno.mmvp.ui.activity;

import static com.galleno.mmvp.TestSupport.texts;
import static com.galleno.mmvp.TestSupport.toastAfter;
import static com.galleno.mmvp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galleno.mmvp.MyApplication;
import com.galleno.mmvp.TestSupport;
import com.baidu.mapapi.map.BaiduMap;
import com.galleno.mmvp.ui.fragment.BaiduMapFragment;
import com.galleno.mmvp.ui.fragment.HomeFragment;
import com.galleno.mmvp.ui.fragment.MainFragment;
import com.galleno.mmvp.widget.dialog.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * The home map with device fixes: locate, panorama button, zoom and its VIP limit, map type,
 * entries, drawer; and its tools page, whose tabs switch map search, compass, radar, magnetic
 * detector and GPS speed.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMapTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshEventBus();
    }
    /**
     * Listed in the order of the bottom navigation's menu items: tab i shows TOOLS[i], as the tab
     * test asserts.
     */
    private static final String[] TOOLS = {"BaiduMapFragment", "CompassFragment", "RadarFragment", "MagneticFragment", "GPSSpeedFragment"};
    private ActivityController<HomeActivity> controller;
    private HomeFragment home;
    private BaiduMap map;

    /** As the splash starts it, with location permitted. */
    static ActivityController<HomeActivity> openHome() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Permissions are granted before setup, so the activity has them from its first lifecycle
        // step.
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
    }

    static HomeFragment home(HomeActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("HomeFragment");
    }

    /** Draws a second of frames, as the device does while the drawer slides. */
    public static void frames(HomeActivity activity) {
        // Fifty 20 ms idles make one second of looper clock; drawing at each step lets the
        // drawer's animation advance.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private static void fixAt(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** At PANO-0001 the panorama button comes. */
    private void open() throws InterruptedException {
        // The position is set before openHome, so it is already in place when the screen first
        // asks.
        fixAt(39.90872, 116.39748);
        controller = openHome();
        home = home(controller.get());
        map = home.binding.mapView.getMap();
        waitFor(() -> home.binding.llPanorama.getVisibility() == View.VISIBLE);
    }

    /** Closed, so its fragments leave EventBus before the next test. */
    @After
    public void tearDown() {
        // The zoom test destroys the screen itself, hence the check.
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aFixCentresTheSatelliteMapAndShowsItsPanorama() throws Exception {
        open();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertEquals(39.90872, map.getLocationData().latitude, 1e-6);
        assertEquals(116.39748, map.getMapStatus().target.longitude, 1e-6);
        // The map starts at zoom 10, and each scale button moves it by one step.
        assertEquals(10, map.getMapStatus().zoom, 0);
        home.binding.ivScaleIn.performClick();
        assertEquals(11, map.getMapStatus().zoom, 0);
        home.binding.ivScaleOut.performClick();
        assertEquals(10, map.getMapStatus().zoom, 0);
        home.binding.ivMapType.performClick();
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());

        assertTrue(texts(home.getView()).contains("国内街景\n世界景点\nVR全景\n家乡街景\n"));
        StringBuilder opened = new StringBuilder();
        for (View entry : new View[]{home.binding.ivPanorama, home.binding.llChina, home.binding.llWorld, home.binding.llVR, home.binding.llHometown}) {
            entry.performClick();
            Intent intent = shadowOf(controller.get()).getNextStartedActivity();
            opened.append(intent.getComponent().getClassName().replaceAll(".*\\.", "")).append(':')
                    .append(intent.getStringExtra("searchTag")).append(intent.getStringExtra("name")).append(' ');
        }
        // Each part is the simple class name, a colon, then searchTag and name, with a missing
        // extra appended as null. The panorama button passes a name and no tag.
        assertEquals("PoiPanoramaActivity:null我的位置 PanoramaListActivity:baidunull PanoramaListActivity:googlenull "
                + "PanoramaListActivity:720yunnull HometownListActivity:baidunull ", opened.toString());

        // a fix away from any panorama, taken by the locate button, moves the map and hides it
        fixAt(31.0, 100.0);
        // The map's centre moves to latitude 31.0 along with the location marker; both are checked
        // once the panorama button hides.
        home.binding.ivLocation.performClick();
        waitFor(() -> home.binding.llPanorama.getVisibility() == View.GONE);
        assertEquals(31.0, map.getLocationData().latitude, 1e-6);
        assertEquals(31.0, map.getMapStatus().target.latitude, 1e-6);

        home.binding.ivMenu.performClick();
        frames(controller.get());
        assertTrue(controller.get().binding.drawerLayout.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void zoomingPastEighteenWithoutVipGoesBackAndAsksForVip() throws Exception {
        open();
        // Eight presses take zoom from 10 to 18, the highest allowed without VIP. The ninth asks
        // for 19 and drops back to 15 with a LoadingDialog.
        for (int i = 0; i < 8; i++) {
            home.binding.ivScaleIn.performClick();
        }
        assertEquals(18, map.getMapStatus().zoom, 0);
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        home.binding.ivScaleIn.performClick();
        assertEquals(15, map.getMapStatus().zoom, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        // closing the screen takes the dialog with it
        controller.pause().stop().destroy();
        // getLatestDialog still returns the dialog after the screen is gone, so its showing state
        // can be read.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static String shown(MainFragment tools) {
        // Idles first so that the tab's fragment transaction has run. A tag is added only for a
        // page that exists and is visible, so two visible pages would join their tags and fail the
        // comparison.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder visible = new StringBuilder();
        for (String tag : TOOLS) {
            Fragment page = tools.getChildFragmentManager().findFragmentByTag(tag);
            visible.append(page != null && page.isVisible() ? tag : "");
        }
        return visible.toString();
    }

    /** The tools page, opened by the home screen's 工具. */
    private MainFragment openTools() {
        controller = openHome();
        home = home(controller.get());
        home.binding.ivMap.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ivMap opens the tools page; the idle runs its fragment transaction before the lookup.
        return (MainFragment) controller.get().getSupportFragmentManager().findFragmentByTag("MainFragment");
    }

    @Test
    public void toolTabsSwitchTheirPagesAndReopenOnMapSearch() {
        MainFragment tools = openTools();
        assertEquals("BaiduMapFragment", shown(tools));
        // Visits every tab, returns to the first, then ends on radar, tab 2, for the reopen check
        // below.
        for (int tab : new int[]{1, 2, 3, 4, 0, 2}) {
            tools.binding.bottomNavigation.findViewById(tools.binding.bottomNavigation.getMenu().getItem(tab).getItemId()).performClick();
            assertEquals(TOOLS[tab], shown(tools));
        }
        // a tap on the tools where the home screen has its 我的 button stays on the tools
        Rect menu = new Rect();
        home.binding.ivMenu.getGlobalVisibleRect(menu);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up go through the decor view at the centre of ivMenu's screen area, so they
            // reach whichever view is on top there.
            controller.get().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down, action, menu.centerX(), menu.centerY(), 0));
        }
        frames(controller.get());
        assertFalse(controller.get().binding.drawerLayout.isDrawerOpen(GravityCompat.END));
        tools.binding.ivBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tools.isVisible());
        home.binding.rlSearch.performClick();
        // The last tab shown was radar, yet reopening shows map search again.
        assertEquals("BaiduMapFragment", shown(tools));
        assertTrue(tools.isVisible());
    }

    /** A finger on the shown part of the list drags its content by dy (up when negative) and lets go. */
    private static void drag(View list, int dy) {
        Rect shown = new Rect();
        list.getGlobalVisibleRect(shown);
        float x = shown.centerX();
        // Starts 10 px inside the edge the finger moves away from, so the whole drag stays on the
        // list. With dy −250 it starts at bottom−10 and moves 25 px per step, 16 ms apart, lifting
        // 176 ms after the down.
        float y = dy < 0 ? shown.bottom - 10 : shown.top + 10;
        long down = SystemClock.uptimeMillis();
        View window = list.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, y + step * dy / 10f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Lets the release start the load, waits for its page and lets the footer or header finish. */
    private static void settled(SmartRefreshLayout refresh, BooleanSupplier paged) throws InterruptedException {
        // The final None check makes a load still running, or a footer left open, fail this step
        // rather than the next drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(paged);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, refresh.getState());
    }

    /** The tools' map search, opened from the home screen. */
    private BaiduMapFragment mapSearch() {
        return (BaiduMapFragment) openTools().getChildFragmentManager().findFragmentByTag("BaiduMapFragment");
    }

    @Test
    public void mapSearchAsksForADroppedOrFailedPageAgainInTheNearbyCityAndKeepsItsListPastTheLast() throws Exception {
        // Written by server threads while the test reads it, hence a copy-on-write list; failing
        // is switched on around one load only.
        List<JSONObject> asked = new CopyOnWriteArrayList<>();
        AtomicBoolean failing = new AtomicBoolean();
        HttpServer server = TestSupport.placesBackend(40, asked, failing);
        try {
            BaiduMapFragment search = mapSearch();
            // The city is set on the shared poiBean after the tools open; every recorded request
            // carries 上海市, so the search takes its city from there.
            MyApplication.poiBean.setCity("上海市");
            RecyclerView list = search.binding.recyclerView;
            SmartRefreshLayout refresh = search.binding.refreshLayout;
            search.binding.etSearch.setText("酒店");
            search.binding.btnSearch.performClick();
            // This load, made while the first page is pending, sends nothing. The recorded
            // requests are page 0, page 1 while failing, page 1 again, and page 2, which adds no
            // rows.
            search.onLoadMore(refresh); // while the first page is on its way
            waitFor(() -> list.getAdapter().getItemCount() == 20);
            failing.set(true);
            toastAfter(() -> search.onLoadMore(refresh));
            failing.set(false);
            search.onLoadMore(refresh);
            waitFor(() -> list.getAdapter().getItemCount() == 40);
            toastAfter(() -> search.onLoadMore(refresh));
            assertEquals("0 上海市;1 上海市;1 上海市;2 上海市;", TestSupport.pagesAsked(asked));
            // After the empty page 2 the list keeps its 40 rows and the refresh layout stays
            // shown.
            assertEquals(View.VISIBLE, refresh.getVisibility());
            assertEquals(40, list.getAdapter().getItemCount());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void mapSearchLoadsPageAfterPageUntilAShortOneAndRefreshesToTheFirst() throws Exception {
        List<JSONObject> asked = new CopyOnWriteArrayList<>();
        HttpServer server = TestSupport.placesBackend(45, asked, new AtomicBoolean());
        try {
            BaiduMapFragment search = mapSearch();
            RecyclerView list = search.binding.recyclerView;
            SmartRefreshLayout refresh = search.binding.refreshLayout;
            search.binding.etSearch.setText("酒店");
            search.binding.btnSearch.performClick();
            waitFor(() -> list.getAdapter().getItemCount() == 20);
            // Rows grow to 20, 40 and 45. The third page holds 5, fewer than 20, so the third pull
            // sends no request and asked stays at three, counting the first search.
            for (int shown : new int[]{40, 45, 45}) {
                // Scrolled to the last row so that the upward drag pulls the footer.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                shadowOf(Looper.getMainLooper()).idle();
                drag(list, -250);
                settled(refresh, () -> list.getAdapter().getItemCount() == shown);
            }
            assertEquals(3, asked.size());
            list.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            // A downward drag from the top refreshes, making a fourth request and bringing the
            // list back to its first 20 rows.
            drag(list, 300);
            settled(refresh, () -> list.getAdapter().getItemCount() == 20);
            assertEquals(4, asked.size());
        } finally {
            server.stop(0);
        }
    }
}
