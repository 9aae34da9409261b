/*
 * Carries one place's name, address, city, latitude and longitude. The JSON constructor reads each
 * key with optString and optDouble, so a missing key gives an empty string or NaN instead of an
 * exception. The no-argument constructor leaves the strings null and the coordinates 0.0 for the
 * setters to fill.
 */
package com.galleno.mmvp.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A place: a search result, or the user's own position kept in MyApplication.poiBean.
 */
public class PoiBean implements Serializable {
    private String name;
    private String address;
    private String city;
    private double latitude;
    private double longitude;

    public PoiBean() {
    }

    public PoiBean(JSONObject json) {
        name = json.optString("name");
        address = json.optString("address");
        city = json.optString("city");
        // A missing coordinate becomes NaN, which compares unequal to every value including
        // itself, so test it with Double.isNaN.
        latitude = json.optDouble("latitude");
        longitude = json.optDouble("longitude");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
