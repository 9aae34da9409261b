/*
 * Event carrying a list of PoiBean. Its BaseMessageEvent parent is raw, so the inherited response
 * is untyped. setList returns this for chaining.
 */
package com.galleno.mmvp.event;

import com.galleno.mmvp.bean.PoiBean;

import java.util.List;

public class BaiduMarkerEvent extends BaseMessageEvent {
    private List<PoiBean> list;


    public List<PoiBean> getList() {
        return list;
    }

    public BaiduMarkerEvent setList(List<PoiBean> list) {
        this.list = list;
        return this;
    }
}
