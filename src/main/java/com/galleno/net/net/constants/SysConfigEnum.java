/*
 * Maps config constants to the key strings the backend uses, read through CacheUtils.getConfig and
 * getConfigInt.
 */
package com.galleno.net.net.constants;

/**
 * Config keys the backend sends.
 */
public enum SysConfigEnum {
    MAPVR_CHINA_ID("mapvr_china_id"),
    NEED_PAY("need_pay");

    private final String key;

    SysConfigEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
