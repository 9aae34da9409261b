package com.galleno.net.net.common.vo;

import com.galleno.net.net.InterfaceManager;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, so every field type must be too.
 */
public class ScenicSpotVO implements Serializable {
    private final String title;
    private final String url;
    private final String poster;
    private final boolean vip;
    /**
     * Declared ArrayList, a Serializable type. toList only promises a List, so its result is
     * copied.
     */
    private final ArrayList<ScenicSpotPosterVO> posters;

    public ScenicSpotVO(JSONObject json) {
        title = json.optString("title");
        url = json.optString("url");
        poster = json.optString("poster");
        vip = json.optBoolean("vip");
        posters = new ArrayList<>(InterfaceManager.toList(json.optJSONArray("posters"), ScenicSpotPosterVO::new));
    }

    public String getTitle() {
        return title;
    }

    /**
     * The page that shows the spot.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Relative to the config mapvr_image_url_prefix.
     */
    public String getPoster() {
        return poster;
    }

    /**
     * A VIP spot opens only for users who can use MAP_VR while paid mode is on.
     */
    public boolean isVip() {
        return vip;
    }

    public List<ScenicSpotPosterVO> getPosters() {
        return posters;
    }
}
