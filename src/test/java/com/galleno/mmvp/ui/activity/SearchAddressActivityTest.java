/*
 * Builds SearchAddressActivity against an HttpServer on port 18080 before each test. A POI search
 * result leads to PoiDetailActivity and from there to PoiPanoramaActivity. Each next screen is
 * built from the intent Robolectric recorded. A nearby word is searched within the city set on
 * MyApplication.poiBean, and a search with no results is reported by toast. The paging test swaps
 * in a server that records each request and checks that load-more follows the city and ignores a
 * load that starts too early.
 */
package com.galleno.mmvp.ui.activity;

import static com.galleno.mmvp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galleno.mmvp.MyApplication;
import com.galleno.mmvp.TestSupport;
import com.galleno.mmvp.ui.fragment.ScenicListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;
import com.szrongcai.eto.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.BackendServer;

/**
 * The search screen against the backend stand-in: a POI result opens its detail and panorama, a
 * scenic item of the first tab opens its viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAddressActivityTest {
    private HttpServer server;
    private SearchAddressActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshEventBus();
        server = BackendServer.start(18080);
        activity = Robolectric.buildActivity(SearchAddressActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Polls until at least one row is bound, then returns the first.
     */
    private static View firstItem(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    @Test
    public void aPoiResultOpensItsDetailAndPanorama() throws Exception {
        activity.binding.etSearch.setText("天安门");
        activity.binding.btnSearch.performClick();
        firstItem(activity.binding.recyclerview).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PoiDetailActivity.class.getName(), detail.getComponent().getClassName());
        PoiDetailActivity detailActivity = Robolectric.buildActivity(PoiDetailActivity.class, detail).setup().get();
        // The detail screen shows the name and address carried by the clicked result.
        assertEquals("天安门广场", detailActivity.binding.tvName.getText().toString());
        assertEquals("东城区长安街", detailActivity.binding.tvAddress.getText().toString());

        detailActivity.binding.btPanorama.performClick();
        Intent panorama = shadowOf(detailActivity).getNextStartedActivity();
        assertEquals(PoiPanoramaActivity.class.getName(), panorama.getComponent().getClassName());
        PoiPanoramaActivity panoramaActivity = Robolectric.buildActivity(PoiPanoramaActivity.class, panorama).setup().get();
        // The panorama view is added once its data arrives, so the container is polled.
        waitFor(() -> panoramaActivity.binding.panoramaContainer.getChildCount() > 0);
        assertEquals("全景 PANO-0001", ((TextView) panoramaActivity.binding.panoramaContainer.getChildAt(0)).getText().toString());
    }

    @Test
    public void aNearbyWordSearchesTheCurrentCityAndNothingFoundIsSaid() throws Exception {
        // poiBean is shared static state, so each test that depends on the city sets it itself.
        MyApplication.poiBean.setCity("上海市");
        activity.binding.etSearch.setText("酒店");
        activity.binding.btnSearch.performClick();
        waitFor(() -> activity.binding.recyclerview.getAdapter().getItemCount() > 0);
        // Exactly one result is expected for this word in this city.
        assertEquals(1, activity.binding.recyclerview.getAdapter().getItemCount());
        assertEquals("上海外滩酒店", ((TextView) firstItem(activity.binding.recyclerview).findViewById(R.id.tv_name)).getText().toString());

        activity.binding.etSearch.setText("长城");
        activity.binding.btnSearch.performClick();
        // Polled because the empty reply arrives asynchronously; no results give a toast, not a
        // list message.
        waitFor(() -> "没有搜索到结果".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void laterPagesOfANearbySearchFollowItsCityPastADroppedLoadAndKeepTheListPastTheLast() throws Exception {
        // The default server is stopped first, so the places backend can take its place.
        server.stop(0);
        List<JSONObject> asked = new CopyOnWriteArrayList<>();
        // Serves 40 places and records each request in asked; a CopyOnWriteArrayList lets the
        // server thread add while the test reads.
        server = TestSupport.placesBackend(40, asked, new AtomicBoolean());
        MyApplication.poiBean.setCity("上海市");
        RecyclerView list = activity.binding.recyclerview;
        SmartRefreshLayout refresh = activity.binding.refreshLayout;
        activity.binding.etSearch.setText("酒店");
        activity.binding.btnSearch.performClick();
        // This call comes before page 0 has arrived, and asked later shows it sent no request of
        // its own.
        activity.onLoadMore(refresh); // while the first page is on its way
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        activity.onLoadMore(refresh);
        // 20 items a page, so two loads reach all 40.
        waitFor(() -> list.getAdapter().getItemCount() == 40);
        // A third load asks for page 2, which has nothing; a toast is expected instead of new
        // rows.
        TestSupport.toastAfter(() -> activity.onLoadMore(refresh));
        // Three requests, pages 0 to 2, each carrying the city set above.
        assertEquals("0 上海市;1 上海市;2 上海市;", TestSupport.pagesAsked(asked));
        assertEquals(View.VISIBLE, refresh.getVisibility());
        // Loading past the last page keeps the 40 rows already shown.
        assertEquals(40, list.getAdapter().getItemCount());
    }

    @Test
    public void aScenicItemOpensItsViewer() throws Exception {
        // the first tab lists the users' hometown spots
        ScenicListFragment hometown = (ScenicListFragment) ((FragmentPagerAdapter) activity.binding.viewPager.getAdapter()).getItem(0);
        firstItem(hometown.binding.recyclerview).findViewById(R.id.llBackground).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScenicWebViewActivity.class.getName(), viewer.getComponent().getClassName());
        ScenicWebViewActivity viewerActivity = Robolectric.buildActivity(ScenicWebViewActivity.class, viewer).setup().get();
        assertEquals("老家的小院", viewerActivity.binding.tvTitle.getText().toString());
        // The viewer loads the spot's page URL into its WebView; the last loaded URL is read
        // through the WebView's shadow.
        assertEquals("https://assets.example/mapvr/pano/7.html", shadowOf(viewerActivity.binding.webView).getLastLoadedUrl());
    }
}
