// Stand-in for the map SDK's MyLocationConfiguration (com.baidu.mapapi.map): how the map draws my location.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL
    }

    final boolean enableDirection;
    final BitmapDescriptor customMarker;
    final int accuracyCircleFillColor;

    /**
     * Mode and stroke colour are ignored here, so the accuracy circle gets no edge, unlike the
     * SDK.
     */
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker, int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
        this.accuracyCircleFillColor = accuracyCircleFillColor;
    }
}
