/*
 * Compass screen that turns orientation sensor readings into a dial angle, asks the location SDK
 * for a fix to show address, coordinates and accuracy, and counts visible and used satellites.
 * setup creates the orientation sensor, starts location right away and may ask for permission. A
 * valid fix stops the client and onResume starts it again, so each resume gives a new reading.
 * Satellite counts come from GnssStatus callbacks on API 24 and later and from the older GpsStatus
 * listener below that; both paths write the same two count fields and then update the text views.
 */
package com.galleno.mmvp.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.galleno.mmvp.widget.dialog.ConfirmDialog;
import com.galleno.mmvp.utils.OrientationSensor;
import com.galleno.mmvp.utils.PermissionUtils;
import com.galleno.mmvp.databinding.FragmentCompassBinding;
import com.galleno.net.net.util.PublicUtil;
import com.galleno.net.net.util.SharePreferenceUtils;
import com.szrongcai.eto.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;

public class CompassFragment extends BaseFragment<FragmentCompassBinding> {

    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Last azimuth sent to the compass view. It starts at 0, which updateCompassDegree treats as
     * nothing shown yet.
     */
    private float heading;
    private LocationManager locationManager;
    /**
     * Written by both satellite paths and read straight after each write to fill the two text
     * views.
     */
    private int satelliteCount;
    private int usedSatelliteCount;
    private OrientationSensor orientationSensor;
    /**
     * Used only on API 24 and later. registerSatelliteListener and stopSatelliteTracking choose
     * between this and gpsListener by SDK level.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private final GnssStatus.Callback gnssCallback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            int current = status.getSatelliteCount();
            countUsedSatellites(status, current);
            binding.usedSatelliteText.setText(String.valueOf(usedSatelliteCount));
            binding.satelliteCountText.setText(String.valueOf(satelliteCount));
        }
    };
    private final GpsStatus.Listener gpsListener = event -> onGpsStatusChanged(event);
    private LocationClient locationClient;
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            onLocationReceived(bdLocation);
        }
    };

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_compass;
    }

    @Override
    public boolean usesAd() {
        return true;
    }

    private OrientationSensor.Listener createOrientationCallback() {
        return this::onOrientationChanged;
    }

    private void onPermissionGranted() {
        startLocation();
    }

    private void initOrientation() {
        orientationSensor = new OrientationSensor(context);
        orientationSensor.setListener(createOrientationCallback());
    }

    private void applyHeading(float azimuth) {
        updateCompassDegree(azimuth);
    }

    /**
     * Posting through runOnUiThread lets the dial be updated whatever thread the sensor listener
     * reports on.
     */
    private void onOrientationChanged(float azimuth) {
        requireActivity().runOnUiThread(() -> applyHeading(azimuth));
    }

    /**
     * Restarts the client when location is permitted; otherwise asks for permission first.
     */
    private void onLocateClick(View view) {
        if (locationClient != null && PermissionUtils.hasPermissions(context, LOCATION_PERMISSIONS)) {
            locationClient.start();
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Reads GpsStatus only when both location permissions are granted. It fetches the
     * LocationManager again rather than using the field.
     */
    private void onGpsStatusChanged(int event) {
        if (!PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                || !PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        LocationManager locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        GpsStatus gpsStatus = locationManager.getGpsStatus(null);
        countGpsSatellites(event, gpsStatus);
        binding.usedSatelliteText.setText(String.valueOf(usedSatelliteCount));
        binding.satelliteCountText.setText(String.valueOf(satelliteCount));

    }

    private void registerSatelliteListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.registerGnssStatusCallback(gnssCallback);
        } else {
            locationManager.addGpsStatusListener(gpsListener);
        }
    }

    /**
     * Counts every reported satellite and those used in the fix. For example, 12 satellites with
     * usedInFix true at indices 0, 3 and 7 give satelliteCount 12 and usedSatelliteCount 3.
     */
    @RequiresApi(api = 24)
    private void countUsedSatellites(GnssStatus status, int count) {
        satelliteCount = count;
        usedSatelliteCount = 0;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                if (status.usedInFix(i)) {
                    usedSatelliteCount++;
                }
            }
        }
    }

    /**
     * Does nothing while locationManager is null, which stays so until startLocation has run.
     */
    private void startSatelliteTracking() {
        if (locationManager == null) {
            return;
        }

        // Registration goes through PermissionUtils, which skips it without the location permission.
        PermissionUtils.runWithPermission(this::registerSatelliteListener);
    }

    /**
     * Skips the redraw when a heading has been shown and the change rounds to zero degrees. From
     * 120.3 to 120.6 the difference of -0.3 rounds to 0 and is ignored. From 120.3 to 121.0 the
     * difference of -0.7 rounds to -1 and the dial moves.
     */
    private void updateCompassDegree(float newHeading) {
        if (this.heading != 0f && Math.abs(Math.round(heading - newHeading)) == 0) {
            return;
        }
        heading = newHeading;
        binding.compassView.setDegree(heading);
    }

    private void onLocationReceived(BDLocation location) {
        if (location == null) {
            return;
        }

        double lat = location.getLatitude();
        double lng = location.getLongitude();

        // Zero or Double.MIN_VALUE in either coordinate counts as no usable fix. The
        // location_permission flag is stored as false and the screen is left as it was.
        if (lat == 0 || lng == 0 || lat == Double.MIN_VALUE || lng == Double.MIN_VALUE) {
            SharePreferenceUtils.put("location_permission", false);
            return;
        }

        SharePreferenceUtils.put("location_permission", true);
        // A valid fix hides the locate view that setup made visible.
        binding.locateView.setVisibility(View.INVISIBLE);
        String locationDescribe = location.getAddrStr();
        if (!TextUtils.isEmpty(locationDescribe)) {
            binding.addressText.setText(locationDescribe);
        }

        // The text from latLongitudeTransition gets a hemisphere prefix chosen by the sign of the
        // coordinate.
        String latStr = PublicUtil.latLongitudeTransition(lat);
        String longStr = PublicUtil.latLongitudeTransition(lng);

        binding.latitudeText.setText(getLatitudeDirection(lat) + latStr);
        binding.longitudeText.setText(getLongitudeDirection(lng) + longStr);

        // The radius is rounded to whole metres, so 23.6 becomes "24M".
        binding.accuracyText.setText(Math.round(location.getRadius()) + "M");
        // Stopping after the first valid fix gives one reading per start; onResume or a locate
        // click starts the client again.
        locationClient.stop();
    }

    private void stopSatelliteTracking() {
        if (locationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(gnssCallback);
        } else {
            locationManager.removeGpsStatusListener(gpsListener);
        }
    }

    /**
     * Only the satellite-status event changes the counts; other events keep the previous values,
     * which onGpsStatusChanged still writes to the views. Both counters reset before the loop,
     * which walks the satellites until the iterator ends or index passes getMaxSatellites.
     */
    private void countGpsSatellites(int event, GpsStatus status) {
        if (event != GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            return;
        }

        int maxSatellites = status.getMaxSatellites();
        Iterator<GpsSatellite> iterator = status.getSatellites().iterator();
        satelliteCount = 0;
        usedSatelliteCount = 0;
        int index = 0;

        while (iterator.hasNext() && index <= maxSatellites) {
            GpsSatellite satellite = iterator.next();
            if (satellite.usedInFix()) {
                usedSatelliteCount++;
            }
            satelliteCount++;
            index++;
        }


    }

    /**
     * The client and its options are built once and reused. Every call starts the client,
     * refreshes locationManager and tries to register the satellite listener. The 10000 ms scan
     * span asks for repeated fixes, but onLocationReceived stops the client after the first valid
     * one.
     */
    public void startLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(context);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
            option.setCoorType("bd09ll");//设置返回经纬度坐标类型
            option.setOpenGps(true);
            //设置发起定位请求的间隔，单位ms
            option.setScanSpan(10000);
            option.setIsNeedAltitude(true);

            option.setIsNeedAddress(true);
            //设置是否需要地址描述
            option.setIsNeedLocationDescribe(true);
            option.setLocationNotify(true);
            option.setNeedDeviceDirect(true);
            locationClient.registerLocationListener(locationListener);
            locationClient.setLocOption(option);
        }

        locationClient.start();
        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);

        startSatelliteTracking();
    }

    /**
     * An explanation dialog comes first, and only its confirm button triggers the system
     * permission request. The subscription goes into the base container so onDestroy disposes it.
     * A granted result runs startLocation.
     */
    public void requestLocationPermission() {
        showConfirmDialog("权限申请", "请授予应用获取位置权限，否则您无法获取当前位置信息，谢谢您的支持。",
                "去授权", "暂不", new ConfirmDialog.Callback() {

                    private void handleResult(Boolean granted) {
                        if (granted) {
                            onPermissionGranted();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        Disposable disposable = new RxPermissions(CompassFragment.this)
                                .request(LOCATION_PERMISSIONS)
                                .subscribe(this::handleResult);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * While either permission is missing, this asks at most once per 24 * 60 * 60 * 1000 =
     * 86,400,000 ms. permissionTime defaults to 0, so the first check asks. The time is saved when
     * the dialog is shown, whatever the user answers.
     */
    public void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            long lastTime = (long) SharePreferenceUtils.get("permissionTime", 0L);

            if (System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000) {
                requestLocationPermission();
                SharePreferenceUtils.put("permissionTime", System.currentTimeMillis());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause leaves the sensor and the satellite callback on when the user-visible hint is
        // false, so they are released here.
        if (orientationSensor != null) {
            orientationSensor.stop();
        }
        stopSatelliteTracking();
        if (locationClient != null)
            locationClient.unRegisterLocationListener(locationListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sensor and satellite listening pause only when the user-visible hint is set, while the
        // location client stops either way.
        if (getUserVisibleHint()) {
            orientationSensor.stop();
            stopSatelliteTracking();
        }
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            orientationSensor.start();
            startSatelliteTracking();
        }
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }
        // adManager is non-null here because usesAd returns true, so BaseFragment created it in
        // the first onCreateView.
        adManager.showBanner(binding.adContainer, requireActivity());
    }

    @Override
    public void setup() {
        initOrientation();
        onPermissionGranted();
        checkLocationPermission();
        binding.locateView.setVisibility(View.VISIBLE);
        binding.locateView
                .setOnClickListener(this::onLocateClick);
    }

    /**
     * A latitude of exactly 0 gets no prefix, though onLocationReceived returns before formatting
     * when a coordinate is 0.
     */
    private String getLatitudeDirection(double lat) {
        if (lat > 0) {
            return "北纬 ";
        } else if (lat < 0) {
            return "南纬 ";
        } else {
            return "";
        }
    }

    private String getLongitudeDirection(double lng) {
        if (lng > 0) {
            return "东经 ";
        } else if (lng < 0) {
            return "西经 ";
        } else {
            return "";
        }
    }
}
