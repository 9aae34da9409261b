/*
 * Drives the net library's config, login, payment and search calls against BackendServer on port
 * 18080 and checks what comes back. Results arrive in two ways. Calls that post to EventBus are
 * read from the events queue through next. Calls that take a callback store into an
 * AtomicReference that await polls while running the main looper. Each test starts a fresh server
 * and registers this class; tearDown unregisters it, calls CacheUtils.exitLogin and stops the
 * server.
 */
package com.galleno.mmvp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.galleno.mmvp.TestSupport;
import com.galleno.mmvp.bean.PoiBean;
import com.galleno.mmvp.event.StreetMessageEvent;
import com.galleno.net.net.CacheUtils;
import com.galleno.net.net.DataResponse;
import com.galleno.net.net.InterfaceManager;
import com.galleno.net.net.InterfaceManager.LoginInterface;
import com.galleno.net.net.InterfaceManager.PayInterface;
import com.galleno.net.net.common.dto.SearchScenicSpotDto;
import com.galleno.net.net.common.vo.OrderVO;
import com.galleno.net.net.common.vo.ProductVO;
import com.galleno.net.net.common.vo.ScenicSpotVO;
import com.galleno.net.net.constants.FeatureEnum;
import com.galleno.net.net.constants.SysConfigEnum;
import com.galleno.net.net.event.AutoLoginEvent;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/**
 * The net library and the search APIs against the backend stand-in, on the manifest's API_BASE_URL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendApiTest {
    /**
     * Filled on whatever thread posts the event, hence a thread-safe queue; next takes events in
     * arrival order.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshEventBus();
        server = BackendServer.start(18080);
        CacheUtils.init(RuntimeEnvironment.getApplication());
        // Registered before any test call, so every event those calls post lands in the queue.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        CacheUtils.exitLogin();
        server.stop(0);
    }

    /**
     * An Object parameter matches every event type under EventBus's default event inheritance, so
     * each posted event is queued, including ones a test never waits for.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    /**
     * Waits up to ten seconds. On timeout poll gives null, which cast passes through; an event of
     * another type arriving first throws ClassCastException.
     */
    private <T> T next(Class<T> type) throws InterruptedException {
        Object event = events.poll(10, TimeUnit.SECONDS);
        return type.cast(event);
    }

    /**
     * Checks every 20 ms for up to 500 rounds, about ten seconds, idling the main looper each time
     * so that callbacks posted there run. Returns null if no reply arrived.
     */
    private static <T> DataResponse<T> await(AtomicReference<DataResponse<T>> result) throws InterruptedException {
        for (int i = 0; result.get() == null && i < 500; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void configsAreLoaded() throws Exception {
        LoginInterface.loadConfigs();
        assertTrue(next(AutoLoginEvent.class).isSuccess());
        assertEquals(1, CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID));
        assertEquals("https://assets.example/app/download", CacheUtils.getLoginData().getConfig("app_download_url", ""));
        assertTrue(CacheUtils.isNeedPay());
    }

    @Test
    public void loginWithGoodAndBadPassword() throws Exception {
        LoginInterface.register("alice", "secret");
        assertTrue(next(AutoLoginEvent.class).isSuccess());
        // Logged out before the wrong password, so the isLogin check below reflects the refused
        // attempt alone.
        CacheUtils.exitLogin();

        LoginInterface.Login("alice", "wrong");
        AutoLoginEvent refused = next(AutoLoginEvent.class);
        assertFalse(refused.isSuccess());
        assertEquals("用户名或密码错误", refused.getMessage());
        assertFalse(CacheUtils.isLogin());

        LoginInterface.Login("alice", "secret");
        assertTrue(next(AutoLoginEvent.class).isSuccess());
        assertEquals("alice", CacheUtils.getLoginData().getUserName());
        assertEquals("secret", CacheUtils.getUserPassword().getPassword());
    }

    @Test
    public void mapVrOnlyAfterTheOrderIsPaid() throws Exception {
        LoginInterface.register("bob", "pw");
        assertTrue(next(AutoLoginEvent.class).isSuccess());
        assertTrue(CacheUtils.isNeedPay());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));

        AtomicReference<DataResponse<List<ProductVO>>> products = new AtomicReference<>();
        PayInterface.getProducts(products::set);
        AtomicReference<DataResponse<OrderVO>> created = new AtomicReference<>();
        // createOrder needs the first product's id, so the product call must finish first.
        PayInterface.createOrder(await(products).getData().get(0).getId(), created::set);
        String orderNo = await(created).getData().getOrderNo();

        AtomicReference<DataResponse<OrderVO>> unpaid = new AtomicReference<>();
        PayInterface.queryOrder(orderNo, unpaid::set);
        assertFalse(await(unpaid).getData().isPaid());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));

        // the test's own call, in place of the billing service
        assertTrue(InterfaceManager.post("api/order/confirm", InterfaceManager.body("orderNo", orderNo), data -> data).isSuccess());
        AtomicReference<DataResponse<OrderVO>> paid = new AtomicReference<>();
        PayInterface.queryOrder(orderNo, paid::set);
        assertTrue(await(paid).getData().isPaid());
        assertTrue(CacheUtils.canUse(FeatureEnum.MAP_VR));
    }

    /**
     * Page size 2 with three matching spots gives a full page 0 and a page 1 of one, which the
     * test below expects.
     */
    private List<ScenicSpotVO> searchSpots(int pageIndex) throws InterruptedException {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setTag("baidu");
        dto.setKeyword("古镇");
        dto.setPageIndex(pageIndex);
        dto.setPageSize(2);
        // The event object passed in has the type that next then waits for on the bus.
        HometownSearchApi.searchScenicSpots(dto, new StreetMessageEvent.SearchHometownListMessageEvent());
        StreetMessageEvent.SearchHometownListMessageEvent event = next(StreetMessageEvent.SearchHometownListMessageEvent.class);
        assertTrue(event.success);
        return event.response.getData().getContent();
    }

    @Test
    public void scenicSpotsByTagAndKeywordOverTwoPages() throws Exception {
        // A set makes the order within pages irrelevant; a title repeated across pages would
        // shrink it and fail the equality.
        Set<String> titles = new HashSet<>();
        for (ScenicSpotVO spot : searchSpots(0)) {
            titles.add(spot.getTitle());
        }
        List<ScenicSpotVO> last = searchSpots(1);
        assertEquals(1, last.size());
        titles.add(last.get(0).getTitle());
        assertEquals(Set.of("乌镇古镇", "周庄古镇", "平遥古镇"), titles);
    }

    private List<PoiBean> searchPoi(String city, int pageIndex, int pageSize) throws InterruptedException {
        PoiSearchApi.searchPoi(false, "酒店", city, pageIndex, pageSize, new StreetMessageEvent.BaiduMapSearchMessageEvent());
        StreetMessageEvent.BaiduMapSearchMessageEvent event = next(StreetMessageEvent.BaiduMapSearchMessageEvent.class);
        assertTrue(event.success);
        return event.response.getData();
    }

    @Test
    public void poisByKeywordAndWithinACityOverTwoPages() throws Exception {
        // Five hotels overall give pages of 3 and 2 at size 3; three in the city give pages of 2
        // and 1 at size 2.
        assertEquals(3, searchPoi("", 0, 3).size());
        assertEquals(2, searchPoi("", 1, 3).size());

        assertEquals(2, searchPoi("北京市", 0, 2).size());
        List<PoiBean> last = searchPoi("北京市", 1, 2);
        assertEquals(1, last.size());
        assertEquals("北京市", last.get(0).getCity());
        assertTrue(last.get(0).getName().contains("酒店"));
    }
}
