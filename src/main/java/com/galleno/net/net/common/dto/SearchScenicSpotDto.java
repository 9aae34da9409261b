/*
 * Mutable search criteria that the caller fills through setters and turns into a request body with
 * toMap, which puts all seven keys every time, defaults included.
 */
package com.galleno.net.net.common.dto;

import java.util.HashMap;
import java.util.Map;

/**
 * A scenic-spot search: an empty tag or keyword and a countryId of 0 match all; pageIndex starts
 * at 0.
 */
public class SearchScenicSpotDto {
    private String tag = "";
    private String keyword = "";
    private boolean international;
    private boolean userUpload;
    private long countryId;
    private int pageIndex;
    /**
     * Twenty items per page unless setPageSize is called.
     */
    private int pageSize = 20;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Builds a fresh HashMap on each call with booleans and numbers boxed, so JSONObject writes
     * them as JSON booleans and numbers; a countryId of 0 is sent as 0, not left out.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("tag", tag);
        map.put("keyword", keyword);
        map.put("international", international);
        map.put("userUpload", userUpload);
        map.put("countryId", countryId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return map;
    }
}
