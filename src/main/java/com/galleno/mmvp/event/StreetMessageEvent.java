/*
 * An otherwise empty holder that groups event types as static nested classes. Each type differs
 * only by its class and by the payload its BaseMessageEvent parent declares: paged scenic spots, a
 * list of PoiBean, or untyped.
 */
package com.galleno.mmvp.event;

import com.galleno.mmvp.bean.PoiBean;
import com.galleno.net.net.PagedList;
import com.galleno.net.net.common.vo.ScenicSpotVO;

import java.util.List;

public class StreetMessageEvent {

    /**
     * The parent is raw, so this event's response has no declared payload type.
     */
    public static class BaiduLocationMessageEvent extends BaseMessageEvent {
    }

    public static class StreetViewListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {
    }

    /**
     * These variants differ only by type. Merging any two would make code that tells events apart
     * by class treat them as one.
     */
    public static class DomesticListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {
    }

    public static class VrListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {
    }

    public static class OverseasPreviewMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {
    }

    public static class HometownPreviewMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {
    }

    public static class PanoramaListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {
    }

    /**
     * Unlike the domestic list event above, this search variant carries a plain list of PoiBean
     * rather than a paged list.
     */
    public static class SearchDomesticListMessageEvent extends BaseMessageEvent<List<PoiBean>> {
    }

    public static class SearchHometownListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {
    }

    public static class HometownListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {
    }

    public static class BaiduMapSearchMessageEvent extends BaseMessageEvent<List<PoiBean>> {
    }

    /**
     * These three have raw parents and no fields of their own, so only their class tells them
     * apart.
     */
    public static class HOME1 extends BaseMessageEvent {
    }

    public static class HOME2 extends BaseMessageEvent {
    }

    public static class HOME3 extends BaseMessageEvent {
    }

}
