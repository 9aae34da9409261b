/*
 * Tells whether the GPS location provider is switched on, asking LocationManager on each call;
 * network-based location is not considered.
 */
package com.galleno.mmvp.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtils {

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
