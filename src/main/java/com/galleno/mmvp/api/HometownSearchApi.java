package com.galleno.mmvp.api;

import com.galleno.mmvp.event.BaseMessageEvent;
import com.galleno.net.net.AppExecutors;
import com.galleno.net.net.DataResponse;
import com.galleno.net.net.InterfaceManager;
import com.galleno.net.net.PagedList;
import com.galleno.net.net.common.dto.SearchScenicSpotDto;
import com.galleno.net.net.common.vo.ScenicSpotVO;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HometownSearchApi {

    /**
     * Fills the given event with success and the page found, and posts it on EventBus; its class
     * tells the subscribers whose request it answers.
     */
    public static void searchScenicSpots(SearchScenicSpotDto dto, BaseMessageEvent<PagedList<ScenicSpotVO>> event) {
        // The request runs on a network thread and the event is posted from there, so each
        // subscriber's thread mode decides where it is handled.
        AppExecutors.runNetworkIO(() -> {
            DataResponse<PagedList<ScenicSpotVO>> response = InterfaceManager.post("api/scenic/search", dto.toMap(),
                    data -> new PagedList<>(InterfaceManager.toList(((JSONObject) data).opt("content"), ScenicSpotVO::new)));
            // Both fields are set before posting because subscribers read them as soon as the
            // event is delivered.
            event.success = response.isSuccess();
            event.response = response;
            EventBus.getDefault().post(event);
        });
    }
}
