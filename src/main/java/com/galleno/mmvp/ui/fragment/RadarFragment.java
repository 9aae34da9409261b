/*
 * Draws a satellite radar with heading, satellite counts and fix accuracy. A Baidu LocationClient
 * supplies position fixes. The platform LocationManager supplies satellite status, through
 * GnssStatus on API 24 and above and GpsStatus below it. An OrientationSensor supplies the
 * azimuth. Satellite callbacks rebuild satelliteList and the counters, and azimuth changes are
 * posted to the UI thread, where they redraw the radar with the latest list. setup creates the
 * sensor and starts location, and that assigns locationManager. Resume and visibility changes then
 * start or stop the sensor and the satellite callback as a pair. Tapping the locate view checks
 * GPS, may detour through system settings, then requests location permission.
 */
package com.galleno.mmvp.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.galleno.mmvp.bean.SatelliteInfo;
import com.galleno.mmvp.widget.dialog.PermissionTipDialog;
import com.galleno.mmvp.utils.GpsUtils;
import com.galleno.mmvp.utils.OrientationSensor;
import com.galleno.mmvp.utils.PermissionUtils;
import com.galleno.mmvp.databinding.FragmentRadarBinding;
import com.galleno.net.net.util.SharePreferenceUtils;
import com.szrongcai.eto.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RadarFragment extends BaseFragment<FragmentRadarBinding> {
    @Override
    public boolean usesAd() {
        return true;
    }

    /**
     * Shown as "used/total" in satelliteCountText after every satellite callback.
     */
    private int satelliteCount = 0;
    private int usedSatelliteCount = 0;
    private LocationClient locationClient;
    private LocationManager locationManager;
    /**
     * Written by both satellite paths, each of which clears it first, and read by
     * updateCompassDisplay when it redraws the radar.
     */
    private List<SatelliteInfo> satelliteList = new ArrayList<>();
    /**
     * The last azimuth drawn; 0 means nothing drawn yet and forces the next redraw.
     */
    private float azimuth;
    private OrientationSensor orientationSensor;
    /**
     * Kept so that onActivityResult can continue the permission request with the same callback
     * after the user returns from location settings.
     */
    private PermissionUtils.Callback callback;

    private OrientationSensor.Listener createOrientationListener() {
        // Each reading is handed to postAzimuthChanged, which runs the view update through
        // runOnUiThread.
        return azimuth -> postAzimuthChanged(azimuth);
    }

    private void startOrientationSensor() {
        orientationSensor = new OrientationSensor(context);
        orientationSensor.setListener(createOrientationListener());
    }

    private void onAzimuthChanged(float azimuth) {
        updateCompassDisplay(azimuth);
    }

    private BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            onLocationReceived(bdLocation);
        }
    };

    private void onLocateClicked(View view) {
        getLocation(new PermissionUtils.LocationRequest());
    }

    /**
     * Both coarse and fine location must be held; otherwise the event is ignored and the counts
     * text is not touched.
     */
    private void onGpsStatusChanged(int event) {
        if (!PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                !PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        @SuppressLint("MissingPermission") LocationManager locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        // A fresh status object is read on every event and passed to updateGpsSatellites with the
        // event type.
        @SuppressLint("MissingPermission") GpsStatus gpsStatus = locationManager.getGpsStatus(null);
        updateGpsSatellites(event, gpsStatus);
        binding.satelliteCountText.setText(usedSatelliteCount + "/" + satelliteCount);
    }

    private void postAzimuthChanged(float azimuth) {
        requireActivity().runOnUiThread(() -> onAzimuthChanged(azimuth));
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private final GnssStatus.Callback gnssCallback = new GnssStatus.Callback() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            satelliteCount = status.getSatelliteCount();
            updateGnssSatellites(status, satelliteCount);
            binding.satelliteCountText.setText(usedSatelliteCount + "/" + satelliteCount);
        }
    };

    private final GpsStatus.Listener gpsListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            RadarFragment.this.onGpsStatusChanged(event);
        }
    };

    /**
     * unregisterGpsListener branches on the same SDK check, so it removes the same object this
     * registered.
     */
    private void registerGpsListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.registerGnssStatusCallback(gnssCallback);
        } else {
            locationManager.addGpsStatusListener(gpsListener);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void updateGnssSatellites(GnssStatus status, int count) {
        satelliteCount = count;
        usedSatelliteCount = 0;
        satelliteList.clear();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                if (status.usedInFix(i)) {
                    usedSatelliteCount++;
                }
                SatelliteInfo satelliteInfo = new SatelliteInfo(
                        status.getSvid(i),
                        status.getConstellationType(i),
                        status.getElevationDegrees(i),
                        status.getAzimuthDegrees(i),
                        status.getCn0DbHz(i),
                        status.hasAlmanacData(i),
                        status.hasEphemerisData(i),
                        status.usedInFix(i)
                );
                satelliteList.add(satelliteInfo);
            }
        }
    }

    private void registerSatelliteCallback() {
        if (locationManager == null) {
            return;
        }
        // Registration runs through PermissionUtils.runWithPermission instead of calling
        // registerGpsListener directly.
        PermissionUtils.runWithPermission(
                () -> registerGpsListener()
        );
    }

    /**
     * The sensor starts only if setup has created it; the satellite callback is registered in
     * either case.
     */
    private void startSatelliteTracking() {
        if (orientationSensor != null) {
            orientationSensor.start();
        }
        registerSatelliteCallback();
    }

    private void updateCompassDisplay(float azimuth) {
        // Skips a redraw when a previous azimuth exists and the rounded difference is 0. For
        // example, 100.2 then 100.6 gives a difference of -0.4, which rounds to 0 and is skipped.
        // 100.2 then 100.8 gives -0.6, which rounds to -1 and redraws.
        if (this.azimuth != 0 && Math.abs(Math.round(this.azimuth - azimuth)) == 0) {
            return;
        }
        this.azimuth = azimuth;
        binding.radarView.updateRadar(azimuth, satelliteList);
        String direction = null;
        // Each compass point covers a 45° sector centred on it, and N covers both ends of the
        // range. For example, 200 falls in (157.5, 202.5] and gives S. Values below 0 or above 360
        // fall into N.
        if (22.5 >= azimuth || azimuth >= 337.5) {
            direction = "N";
        } else if (22.5 < azimuth && azimuth <= 67.5) {
            direction = "NE";
        } else if (67.5 < azimuth && azimuth <= 112.5) {
            direction = "E";
        } else if (112.5 < azimuth && azimuth <= 157.5) {
            direction = "SE";
        } else if (157.5 < azimuth && azimuth <= 202.5) {
            direction = "S";
        } else if (202.5 < azimuth && azimuth <= 247.5) {
            direction = "SW";
        } else if (247.5 < azimuth && azimuth <= 292.5) {
            direction = "W";
        } else if (292.5 < azimuth && azimuth <= 337.5) {
            direction = "NW";
        }
        // For example, an azimuth of 200.4 shows as "200°S".
        binding.headingText.setText(Math.round(azimuth) + "°" + direction);
    }

    private void onLocationReceived(BDLocation location) {
        if (location == null) {
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // A latitude or longitude equal to 0 or to Double.MIN_VALUE is treated as no fix. Only a
        // valid fix updates the accuracy text and hides the locate view.
        if (latitude != 0 && longitude != 0 && latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE) {
            // The flag under "location_permission" records whether the latest callback carried a
            // usable fix: true here, false below.
            SharePreferenceUtils.put("location_permission", Boolean.TRUE);
            float accuracy = location.getRadius();
            // The radius is rounded and suffixed with M, for example 12.6 gives "13M".
            binding.accuracyText.setText(Math.round(accuracy) + "M");
            binding.locateView.setVisibility(View.INVISIBLE);
            return;
        }
        SharePreferenceUtils.put("location_permission", Boolean.FALSE);
    }

    private void unregisterGpsListener() {
        if (locationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(gnssCallback);
        } else {
            locationManager.removeGpsStatusListener(gpsListener);
        }
    }

    private void pauseOrientationSensor() {
        if (orientationSensor != null) {
            orientationSensor.stop();
        }
        unregisterGpsListener();
    }

    private void updateGpsSatellites(int event, GpsStatus gpsStatus) {
        // Only SATELLITE_STATUS events rebuild the list. Other events keep the previous list,
        // though the caller still rewrites the counts text.
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            int count = gpsStatus.getMaxSatellites();
            Iterator<GpsSatellite> iterator = gpsStatus.getSatellites().iterator();
            satelliteList.clear();
            satelliteCount = 0;
            usedSatelliteCount = 0;
            int i = 0;
            // Stops when the iterator runs out or the counter passes getMaxSatellites(). Entries
            // carry only elevation and azimuth, with no constellation type, which matches the
            // legend being hidden below API 24.
            while (iterator.hasNext() && i <= count) {
                GpsSatellite satellite = iterator.next();
                if (satellite.usedInFix()) {
                    usedSatelliteCount++;
                }
                satelliteCount++;
                satelliteList.add(new SatelliteInfo(satellite.getElevation(),
                        satellite.getAzimuth()));
                i++;
            }
        }
    }

    private void getLocation(PermissionUtils.Callback callback) {
        this.callback = callback;
        // With GPS off, the confirm button opens location settings under request 9000, and the
        // flow continues in onActivityResult. With GPS on, it goes straight to the permission
        // request.
        if (!GpsUtils.isGpsEnabled(context)) {
            PermissionTipDialog.Builder builder = new PermissionTipDialog.Builder(context, "提示", "您的GPS未打开，某些功能不能使用，请打开GPS", getResources().getString(R.string.Oppo));
            builder.setNegativeText("取消");
            builder.setListener(new PermissionTipDialog.Listener() {
                @Override
                public void onConfirm() {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9000);
                }

                @Override
                public void onCancel() {
                }
            });
            // Not cancelable, so the dialog closes only through one of its two buttons.
            builder.setCancelable(false);
            builder.show();
        } else {
            requestLocationPermission(callback);
        }
    }

    private void requestLocationPermission(PermissionUtils.Callback callback) {
        // On grant, location starts before the caller's onGranted runs; on denial, only the
        // caller's onDenied runs.
        PermissionUtils.requestPermissions(this,
                PermissionUtils.getLocationPermissions(),
                PermissionUtils.LOCATION_PERMISSIONS,
                new PermissionUtils.Callback() {
                    @Override
                    public void onGranted() {
                        startLocation();
                        callback.onGranted();
                    }

                    @Override
                    public void onDenied() {
                        callback.onDenied();
                    }
                });
    }

    public void startLocation() {
        // The client is built, configured and given the listener only once; later calls just start
        // it again. The scan span of 30000 ms asks for a fix every 30 seconds in bd09ll
        // coordinates.
        if (locationClient == null) {
            locationClient = new LocationClient(context);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setOpenGps(true);
            option.setScanSpan(30000);
            option.setIsNeedAltitude(true);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setLocationNotify(true);
            option.setNeedDeviceDirect(true);
            locationClient.registerLocationListener(listener);
            locationClient.setLocOption(option);
        }
        locationClient.start();
        // locationManager is fetched on every call and first becomes non-null here. The satellite
        // callback is registered at once, even before onResume runs.
        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        registerSatelliteCallback();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings (9000), the stored callback is used only if GPS is now on;
        // otherwise nothing happens. For 9001, location starts once LOCATION_PERMISSIONS are held.
        if (requestCode == 9000) {
            if (GpsUtils.isGpsEnabled(context)) {
                requestLocationPermission(callback);
            }
            return;
        }
        if (requestCode == 9001) {
            if (PermissionUtils.hasPermissions(context, PermissionUtils.LOCATION_PERMISSIONS)) {
                startLocation();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The client started in setup stops with the screen, and its listener is unregistered.
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(listener);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume act only while the user-visible hint is true. setUserVisibleHint
        // handles changes in visibility while the fragment stays resumed.
        if (getUserVisibleHint()) {
            pauseOrientationSensor();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            startSatelliteTracking();
        }
        // The banner is requested on every resume, whatever the visible hint.
        adManager.showBanner(binding.adContainer, requireActivity());
    }

    @Override
    public void setup() {
        // The sensor is created here but only started by startSatelliteTracking; startLocation
        // already registers the satellite callback.
        startOrientationSensor();
        startLocation();
        binding.locateView.setOnClickListener(this::onLocateClicked);
        // The legend and satellite types appear only on API 24 and above, where GnssStatus
        // supplies constellation types.
        binding.satelliteLegend.setVisibility(Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? View.GONE : View.VISIBLE);
        binding.radarView.setHaveSatelliteType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A null sensor means setup has not run, so visibility changes before setup are ignored.
        if (orientationSensor == null) {
            return;
        }
        if (isVisibleToUser) {
            startSatelliteTracking();
        } else {
            pauseOrientationSensor();
        }
    }

    @Override
    public int getLayoutId(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.fragment_radar;
    }

}
