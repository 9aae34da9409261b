// Stand-in for the panorama SDK's BaiduPanoData (com.baidu.lbsapi.model): whether a point has street panorama, and its id.
package com.baidu.lbsapi.model;

public class BaiduPanoData {
    private final String pid;

    public BaiduPanoData(String pid) {
        this.pid = pid;
    }

    public boolean hasStreetPano() {
        return pid != null;
    }

    public String getPid() {
        return pid;
    }
}
