package com.galleno.net.net;

import java.util.List;

/**
 * One page of a paged search.
 */
public class PagedList<T> {
    /**
     * Only the page's items; no total or page index is kept.
     */
    private final List<T> content;

    public PagedList(List<T> content) {
        this.content = content;
    }

    public List<T> getContent() {
        return content;
    }
}
