// Stand-in for the location SDK's BDLocation (com.baidu.location): one fix of the host's LocationManager
// (Double.MIN_VALUE coordinates when there is none) with the host Geocoder's city and address, if any.
package com.baidu.location;

import android.location.Address;
import android.location.Location;

public class BDLocation {
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private double altitude;
    private float radius;
    private float speed;
    private String city;
    private String addrStr;

    BDLocation(Location location, Address address) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            altitude = location.getAltitude();
            radius = location.getAccuracy();
            speed = location.getSpeed();
        }
        if (address != null) {
            city = address.getLocality();
            addrStr = address.getAddressLine(0);
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getRadius() {
        return radius;
    }

    /** metres per second, as the host's fix gives it */
    public float getSpeed() {
        return speed;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
