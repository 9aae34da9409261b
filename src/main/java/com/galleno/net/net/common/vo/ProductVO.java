/*
 * Parses a product and its feature list from JSON with opt getters. Each productFeatures entry
 * becomes a ProductFeatureVO through InterfaceManager.toList, and each feature's expireUnit text
 * becomes an ExpireUnit. Only checked can change after construction, so a list screen flips the
 * selection on the item itself.
 */
package com.galleno.net.net.common.vo;

import com.galleno.net.net.InterfaceManager;

import org.json.JSONObject;

import java.util.List;

/**
 * A VIP product; checked is the list's selection, kept on the item.
 */
public class ProductVO {
    private final long id;
    private final String name;
    private final double price;
    private final List<ProductFeatureVO> productFeatures;
    private boolean checked;

    public ProductVO(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
        price = json.optDouble("price");
        // toList keeps the server's order of the features.
        productFeatures = InterfaceManager.toList(json.optJSONArray("productFeatures"), ProductFeatureVO::new);
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * A feature the product gives: limited by an amount, by a term of expireLength expireUnits, or
     * by neither (for good).
     */
    public static class ProductFeatureVO {
        private final boolean limitAmount;
        private final String amountDesc;
        private final boolean limitExpireTime;
        private final int expireLength;
        private final ExpireUnit expireUnit;

        ProductFeatureVO(JSONObject json) {
            limitAmount = json.optBoolean("limitAmount");
            amountDesc = json.optString("amountDesc");
            limitExpireTime = json.optBoolean("limitExpireTime");
            expireLength = json.optInt("expireLength");
            // valueOf needs the exact constant name DAY, MONTH or YEAR; any other text, or a
            // missing key, makes it throw IllegalArgumentException.
            expireUnit = ExpireUnit.valueOf(json.optString("expireUnit"));
        }

        public boolean isLimitAmount() {
            return limitAmount;
        }

        public String getAmountDesc() {
            return amountDesc;
        }

        public boolean isLimitExpireTime() {
            return limitExpireTime;
        }

        public int getExpireLength() {
            return expireLength;
        }

        public ExpireUnit getExpireUnit() {
            return expireUnit;
        }
    }

    public enum ExpireUnit {
        /**
         * desc is the display text put after a length, so expireLength 3 with MONTH reads 3个月.
         */
        DAY("天"), MONTH("个月"), YEAR("年");

        private final String desc;

        ExpireUnit(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }
}
