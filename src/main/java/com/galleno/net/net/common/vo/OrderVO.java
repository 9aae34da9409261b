/*
 * Immutable order read from JSON with opt getters, so a missing orderNo becomes an empty string, a
 * missing price NaN and a missing paid false.
 */
package com.galleno.net.net.common.vo;

import org.json.JSONObject;

public class OrderVO {
    private final String orderNo;
    private final double price;
    private final boolean paid;

    public OrderVO(JSONObject json) {
        orderNo = json.optString("orderNo");
        price = json.optDouble("price");
        paid = json.optBoolean("paid");
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPrice() {
        return price;
    }

    public boolean isPaid() {
        return paid;
    }
}
