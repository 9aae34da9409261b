/*
 * Event holding a page type, meant to be compared with ROUTE_PAGE or NAVIGATION_PAGE. The setter
 * returns the same instance so calls can be chained.
 */
package com.galleno.mmvp.event;

public class AddSelfLogoEvent {
    public static final int ROUTE_PAGE = 1;
    public static final int NAVIGATION_PAGE = 2;

    private int pageType;

    public AddSelfLogoEvent(int pageType) {
        this.pageType = pageType;
    }

    public int getPageType() {
        return pageType;
    }

    public AddSelfLogoEvent setPageType(int pageType) {
        this.pageType = pageType;
        return this;
    }
}
