// Stand-in for the map SDK's BaiduMap (com.baidu.mapapi.map): the state of a MapView (type, status,
// my location) and its callbacks; no map engine.
package com.baidu.mapapi.map;

import android.view.View;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final View surface;
    private int mapType = MAP_TYPE_NORMAL;
    private MapStatus status = new MapStatus(null, 12);
    private OnMapStatusChangeListener statusListener;
    private OnMapLoadedCallback loadedCallback;
    private MyLocationData locationData;
    MyLocationConfiguration locationConfiguration;
    boolean locationEnabled;

    BaiduMap(View surface) {
        this.surface = surface;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        surface.invalidate();
    }

    public float getMaxZoomLevel() {
        return 21;
    }

    public float getMinZoomLevel() {
        return 4;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /**
     * The new status is applied at once, and the listener gets start, change and finish in one
     * synchronous burst. The map SDK animates the change over time and reports it frame by frame.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus old = status;
        status = update.applyTo(old, getMinZoomLevel(), getMaxZoomLevel());
        surface.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(old);
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    void loaded() {
        if (loadedCallback != null) {
            loadedCallback.onMapLoaded();
        }
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        surface.invalidate();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
        surface.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
        surface.invalidate();
    }
}
