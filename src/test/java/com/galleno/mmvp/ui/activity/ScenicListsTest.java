/*
 * Opens the scenic list screens with the searchTag and isHometown extras, against an HttpServer on
 * port 18080. Every controller that open builds goes into opened, and tearDown pauses, stops and
 * destroys each one. The shown helper drains the main looper and returns the decor view's text,
 * each entry followed by a newline as the expected strings show. search types a keyword, clicks
 * the screen's search button and polls the adapter until it reaches an exact count, so an empty
 * result can be awaited too.
 */
package com.galleno.mmvp.ui.activity;

import static com.galleno.mmvp.TestSupport.texts;
import static com.galleno.mmvp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galleno.mmvp.TestSupport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;
import com.szrongcai.eto.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The scenic list screens against the backend stand-in, started with the extras their callers
 * send: browse a tag, search it, and what an empty result offers.
 */
@RunWith(RobolectricTestRunner.class)
public class ScenicListsTest {
    private HttpServer server;
    /**
     * A test that closes a screen itself removes it from this list first, so tearDown never
     * destroys a controller twice.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.freshEventBus();
        server = BackendServer.start(18080);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop(0);
    }

    private <T extends Activity> T open(Class<T> screen, String tag, boolean hometown) {
        // The same extras the screens' callers put on the intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("searchTag", tag).putExtra("isHometown", hometown);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static String shown(Activity activity) {
        // Idling lets posted UI updates land before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Box and button ids are passed in because each screen uses its own ids.
     */
    private static void search(Activity activity, int box, int button, String keyword, RecyclerView list, int found) throws InterruptedException {
        ((EditText) activity.findViewById(box)).setText(keyword);
        activity.findViewById(button).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == found);
    }

    @Test
    public void panoramaListBrowsesItsTagSearchesAndRetriesAnEmptySearch() throws Exception {
        PanoramaListActivity activity = open(PanoramaListActivity.class, "baidu", false);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // Title, search button, then the six "baidu" spots in order.
        assertTrue(shown(activity).contains("国内景点列表\n搜索\n西湖断桥\n乌镇古镇\n周庄古镇\n平遥古镇\n故宫午门\n黄山迎客松\n"));

        // The keyword narrows the six spots to the three whose names contain it.
        search(activity, R.id.searchEdit, R.id.btnSearch, "古镇", list, 3);
        assertTrue(shown(activity).endsWith("搜索\n乌镇古镇\n周庄古镇\n平遥古镇\n"));

        search(activity, R.id.searchEdit, R.id.btnSearch, "长城", list, 0);
        // A search with no match shows a message and a retry button instead of rows.
        assertTrue(shown(activity).endsWith("搜索\n没有找到相关景点\n重新搜索\n"));
        activity.findViewById(R.id.btRetry).performClick();
        // Retry brings back the full tag list, not the last search.
        assertTrue(shown(activity).endsWith("搜索\n西湖断桥\n乌镇古镇\n周庄古镇\n平遥古镇\n故宫午门\n黄山迎客松\n"));
    }

    @Test
    public void panoramaListLoadsTheNextPage() throws Exception {
        PanoramaListActivity activity = open(PanoramaListActivity.class, "720yun", false);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The first "720yun" page holds 20 items, and the next page adds one, giving 21.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Called directly because Robolectric does not simulate the pull-up gesture.
        activity.onLoadMore(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void hometownListShowsUsersUploadsAndLeadsToFindingOnesHometown() throws Exception {
        HometownListActivity activity = open(HometownListActivity.class, "baidu", true);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(shown(activity).contains("网友家乡街景列表\n搜索\n没有找到你的家乡？\n搜索我的家乡\n老家的小院\n"));
        TestSupport.assertTitleBarWhole(activity);
        activity.findViewById(R.id.tvFindHometown).performClick();
        assertEquals(SearchAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchStreetSearchesTheTagItWasStartedWithAndStopsLocatingWhenClosed() throws Exception {
        // Granted before the activity opens, so it can start the location updates checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SearchStreetActivity activity = open(SearchStreetActivity.class, "google", false);
        RecyclerView list = activity.findViewById(R.id.hometownRecyclerview);
        // Before any search the screen shows its placeholder texts and no rows.
        assertTrue(shown(activity).contains("全球\n搜索\n还未输入信息\n暂无景点\n"));
        search(activity, R.id.etSearch, R.id.btn_search, "塔", list, 1);
        assertTrue(shown(activity).endsWith("检索到以下信息\n埃菲尔铁塔\n"));
        search(activity, R.id.etSearch, R.id.btn_search, "长城", list, 0);
        assertTrue(shown(activity).endsWith("没有检索到信息\n暂无景点\n"));
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The open screen must have registered at least one location listener.
        assertTrue(!shadowOf(locations).getLocationUpdateListeners().isEmpty());
        // Removing the controller from opened keeps tearDown from destroying it again; destroying
        // the activity must leave no listener behind.
        opened.remove(0).pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }
}
