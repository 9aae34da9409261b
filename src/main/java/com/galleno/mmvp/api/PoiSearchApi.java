package com.galleno.mmvp.api;

import com.galleno.mmvp.bean.PoiBean;
import com.galleno.mmvp.event.BaseMessageEvent;
import com.galleno.net.net.AppExecutors;
import com.galleno.net.net.DataResponse;
import com.galleno.net.net.InterfaceManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PoiSearchApi {

    /**
     * Searches places whose name or address holds the keyword, within the city unless it is
     * empty; pageIndex starts at 0. Fills the given event with success and the places found, and
     * posts it on EventBus. Both callers pass nearby false: their "nearby" searches go by city.
     */
    public static void searchPoi(boolean nearby, String keyword, String city, int pageIndex, int pageSize, BaseMessageEvent<List<PoiBean>> event) {
        // Runs off the caller's thread. The event is posted from the network thread once the
        // answer is in.
        AppExecutors.runNetworkIO(() -> {
            // nearby is not sent in the body, so the request depends only on keyword, city and
            // paging.
            DataResponse<List<PoiBean>> response = InterfaceManager.post("api/poi/search",
                    InterfaceManager.body("keyword", keyword, "city", city, "pageIndex", pageIndex, "pageSize", pageSize),
                    data -> InterfaceManager.toList(data, PoiBean::new));
            event.success = response.isSuccess();
            event.response = response;
            EventBus.getDefault().post(event);
        });
    }
}
