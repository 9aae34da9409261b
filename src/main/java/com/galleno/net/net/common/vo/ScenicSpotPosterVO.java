/*
 * Serializable holder of one poster's image path, read from the url key of a JSON object; a
 * missing key gives an empty string.
 */
package com.galleno.net.net.common.vo;

import org.json.JSONObject;

import java.io.Serializable;

public class ScenicSpotPosterVO implements Serializable {
    private final String url;

    public ScenicSpotPosterVO(JSONObject json) {
        url = json.optString("url");
    }

    /**
     * Relative to the config mapvr_image_url_prefix.
     */
    public String getUrl() {
        return url;
    }
}
