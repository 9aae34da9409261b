/*
 * Shows a satellite map centred on the device's position, with zoom, map-type and drawer controls
 * and entries into panorama lists, search and a panorama viewer for the current spot. setup wires
 * the click and map listeners. Once the map reports it has loaded, location permission is checked
 * or requested and the location client starts. Each fix flows through handleLocation into the
 * shared MyApplication.poiBean, the map's location marker and, in paid mode, a background panorama
 * lookup whose result returns via EventBus to show or hide the panorama row. Compass angles from
 * OrientationHelper turn the marker between fixes, and resume and pause start and stop the
 * location client, map view and helper together.
 */
package com.galleno.mmvp.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.galleno.mmvp.MyApplication;
import com.galleno.mmvp.sensor.OrientationHelper;
import com.galleno.mmvp.widget.dialog.ConfirmDialog;
import com.galleno.mmvp.databinding.FragmentHomeBinding;
import com.galleno.mmvp.event.PanoramaEvent;
import com.galleno.mmvp.ui.activity.HomeActivity;
import com.galleno.mmvp.ui.activity.HometownListActivity;
import com.galleno.mmvp.ui.activity.PanoramaListActivity;
import com.galleno.mmvp.ui.activity.PoiPanoramaActivity;
import com.galleno.net.net.AppExecutors;
import com.galleno.net.net.CacheUtils;
import com.galleno.net.net.constants.FeatureEnum;
import com.galleno.net.net.util.SharePreferenceUtils;
import com.szrongcai.eto.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yingyongduoduo.ad.config.AdSdkInitializer;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, OrientationHelper.OrientationListener {
    /**
     * Coarse and fine location, requested together by requestLocationPermission.
     */
    private final static String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    /**
     * Set by the location button and cleared after each handled fix, so one press recentres the
     * map on one fix; later periodic fixes are ignored until the next press.
     */
    private boolean followLocation = true;
    /**
     * True until the first usable fix, which applies zoom level 10 once; later fixes keep whatever
     * zoom the user has.
     */
    private boolean needInitialZoom = true;
    private PanoramaRequest panoramaRequest;
    private OrientationHelper orientationHelper;
    /**
     * Last compass angle, truncated to a whole number; -1 until the first reading, and used as the
     * marker direction when a fix arrives.
     */
    private float orientation = -1;
    /**
     * Created once in initBMapManager, which onCreate calls before the base class runs.
     */
    private BMapManager mapManager = null;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    /**
     * Runs on the network executor because the panorama lookup blocks. The result goes back
     * through EventBus to panoramaEvent on the main thread. Any failure, including a null result,
     * is printed and posted as unsuccessful, so no earlier position's panorama button stays.
     */
    private void requestPanoramaInfo(double lng, double lat) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    BaiduPanoData baiduPanoData = panoramaRequest.getPanoramaInfoByLatLon(lng, lat);

                    PanoramaEvent event = new PanoramaEvent();
                    // hasStreetPano decides whether the panorama row shows; the pid travels along
                    // as the result.
                    event.success = baiduPanoData.hasStreetPano();
                    event.result = baiduPanoData.getPid();
                    EventBus.getDefault().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new PanoramaEvent());
                }
            }
        });
    }

    @Override
    public void setup() {
        super.setup();
        // Must exist before any fix arrives, since handleLocation can start a lookup that uses it.
        panoramaRequest = PanoramaRequest.getInstance(requireActivity());
        // The helper only delivers angles after onResume starts it.
        orientationHelper = new OrientationHelper(context);
        orientationHelper.setOnOrientationListener(this);

        // All of these share onClick, which dispatches by view id.
        binding.ivLocation.setOnClickListener(this);
        binding.ivMenu.setOnClickListener(this);
        binding.ivScaleIn.setOnClickListener(this);
        binding.ivScaleOut.setOnClickListener(this);
        binding.ivMapType.setOnClickListener(this);
        binding.llVR.setOnClickListener(this);
        binding.llWorld.setOnClickListener(this);
        binding.llChina.setOnClickListener(this);
        binding.ivMap.setOnClickListener(this);
        binding.llHometown.setOnClickListener(this);
        binding.rlSearch.setOnClickListener(this);
        binding.ivPanorama.setOnClickListener(this);

        // Stays hidden until a panorama lookup reports success.
        binding.llPanorama.setVisibility(View.GONE);
        binding.mapView.showZoomControls(false);
        baiduMap = binding.mapView.getMap();
        // Satellite is the starting type, and the map-type button cycles back to it.
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        // Location work begins only from onMapLoaded, after this callback fires.
        baiduMap.setOnMapLoadedCallback(this);

        // INVISIBLE rather than GONE keeps the space the list entries take in the layout.
        binding.llLists.setVisibility(AdSdkInitializer.shouldShowLists() ? View.VISIBLE : View.INVISIBLE);
        // With an empty info text the layout's own text stays.
        if (!TextUtils.isEmpty(AdSdkInitializer.getInfoText())) {
            binding.tvInfoText.setText(AdSdkInitializer.getInfoText());
        }
    }

    /**
     * Only the finish callback acts; the start and in-progress callbacks are left empty.
     */
    BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // zooming past 18 needs the VR feature when paid mode is on
            if (mapStatus.zoom > 18) {
                // Example: a pinch ending at zoom 19 with paid mode on and MAP_VR unusable
                // animates back to 15 and opens the loading dialog; at 18 or below nothing
                // happens. A NumberFormatException from these checks is swallowed and the zoom
                // stays.
                try {
                    if (CacheUtils.isNeedPay()) {//判断是否开启收费模式

                        if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));//设置地图缩放比例

                            showLoadingDialog();
                        }
                    }
                } catch (NumberFormatException ignored) {

                }
            }
        }
    };

    @Override
    public void onMapLoaded() {
        // hide the map's built-in zoom control / logo child
        View child = binding.mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // From API 23 location permissions are granted at run time, so that path checks or asks
        // first; older versions start locating at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissionIfExpired();
        } else {
            startLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view stores its own state in the same bundle.
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Handles each fix, but only while the first zoom is pending or the user asked to follow. A
     * zero or Double.MIN_VALUE in either coordinate counts as no position and only shows a toast.
     * A usable fix becomes the shared own position, moves the marker with the last compass
     * direction and animates the camera there.
     */
    private void handleLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        if (!needInitialZoom && !followLocation) {
            return;
        }

        if (location.getLatitude() == 0 || location.getLongitude() == 0 || location.getLatitude() == Double.MIN_VALUE ||
                location.getLongitude() == Double.MIN_VALUE) {
            Toast.makeText(rootView.getContext(), "无法获取到当前位置信息，请检查网络或定位权限是否已打开", Toast.LENGTH_SHORT).show();
            return;
        }

        // Other screens read poiBean; the panorama button opens the viewer at these coordinates
        // under this name.
        MyApplication.poiBean.setLongitude(location.getLongitude());
        MyApplication.poiBean.setLatitude(location.getLatitude());
        MyApplication.poiBean.setName("我的位置");
        MyApplication.poiBean.setCity(location.getCity());
        MyApplication.poiBean.setAddress(location.getAddrStr());

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
        if (needInitialZoom) {
            builder.zoom(10);
            needInitialZoom = false;
        }

        MyLocationData data = new MyLocationData.Builder()
                .direction(orientation)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .accuracy(location.getRadius())
                .build();
        baiduMap.setMyLocationData(data);

        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // From here on fixes are skipped until the location button sets following again.
        followLocation = false;
        if (CacheUtils.isNeedPay()) {
            requestPanoramaInfo(location.getLongitude(), location.getLatitude());
        }
    }

    /**
     * Checks only the coarse permission, while requestPermissionIfExpired requires both coarse and
     * fine.
     */
    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds and configures the client only on the first call; later calls just start the existing
     * one. High accuracy, bd09ll coordinates, GPS on and a 20000 ms scan span make fixes repeat
     * every 20 seconds while started.
     */
    public void startLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(requireContext().getApplicationContext());

            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setOpenGps(true);
            option.setScanSpan(20000);
            option.setIsNeedAltitude(true);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setLocationNotify(true);
            option.setNeedDeviceDirect(true);


            // NORMAL mode leaves the camera alone, so handleLocation does the centring; the true
            // flag enables the direction arrow that onOrientationChanged turns.
            MyLocationConfiguration locationConfig = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL,
                    true, BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_center), Integer.MIN_VALUE, Integer.MIN_VALUE);

            baiduMap.setMyLocationConfiguration(locationConfig);

            locationClient.registerLocationListener(new BDAbstractLocationListener() {

                @Override
                public void onReceiveLocation(BDLocation location) {
                    // A null fix is dropped here before handleLocation, which checks again.
                    if (location == null) {
                        return;
                    }
                    handleLocation(location);
                }
            });
            locationClient.setLocOption(option);
        }
        locationClient.start();
    }

    /**
     * Creates the manager once but calls init on every call; a false result shows a long toast,
     * and the error listener passed in does nothing.
     */
    public void initBMapManager(Context context) {
        if (mapManager == null) {
            mapManager = new BMapManager(context);
        }
        if (!mapManager.init(iError -> {
        })) {
            Toast.makeText(requireActivity(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Zooms one level only while below the map's maximum, so a press at the limit does nothing.
     */
    public void zoomIn() {
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    /**
     * Mirror of zoomIn, bounded by the minimum level.
     */
    public void zoomOut() {
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }

    }

    public void setMapType(int type) {
        baiduMap.setMapType(type);
    }

    /**
     * The system request only happens if the user confirms the dialog; cancel does nothing. A
     * grant starts locating. A denial sets isReject; on a later denial, if the system no longer
     * offers a rationale, its dialog will not appear again, so the app settings page opens
     * instead.
     */
    public void requestLocationPermission() {
        showConfirmDialog("权限申请", "地图定位功能需要获取位置权限，否则您无法使用该功能，谢谢您的支持。", "去授权", "暂不", new ConfirmDialog.Callback() {
            @Override
            public void onConfirm() {
                Disposable disposable = new RxPermissions(HomeFragment.this).request(
                        locationPermissions
                ).subscribe(granted -> {
                    if (granted) {
                        startLocation();
                    } else {
                        boolean isReject = (boolean) SharePreferenceUtils.get("isReject", false);
                        if (isReject && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            openAppSettings(context);
                        }
                        SharePreferenceUtils.put("isReject", true);
                    }
                });
                // Handed to the base class through addDisposable rather than kept here.
                addDisposable(disposable);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Opens this app's system detail page; NEW_TASK lets it start from any context, and if the
     * start throws, a short toast is shown instead.
     */
    public void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(localIntent);
        } catch (Exception exception) {
            Toast.makeText(context, "请前往系统设置页开启存储权限！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Starts locating when both permissions are held; otherwise asks through
     * requestLocationPermission, within the daily limit.
     */
    public void requestPermissionIfExpired() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            // ask again at most once a day
            long lastTime = (long) SharePreferenceUtils.get("permissionTime", 0L);
            // 24*60*60*1000 is 86,400,000 ms. With no stored time the default 0 makes the gap
            // larger, so the first ask always happens. The time is saved when the dialog is shown,
            // whatever the user answers.
            if (System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000) {
                requestLocationPermission();
                SharePreferenceUtils.put("permissionTime", System.currentTimeMillis());
            }

        }
    }


    /**
     * Keeps the angle for the next fix and, once the marker has location data, rebuilds that data
     * with the new direction and the marker's current position and accuracy. Before the first fix
     * only the stored angle changes.
     */
    @Override
    public void onOrientationChanged(float angle) {
        // The cast truncates, e.g. 123.7 is stored as 123.0, while the marker below gets the
        // unrounded angle.
        orientation = (int) angle;
        if (baiduMap == null || baiduMap.getLocationData() == null) {
            return;
        }

        MyLocationData locData = new MyLocationData.Builder()
                .direction(angle)
                .latitude(baiduMap.getLocationData().latitude)
                .longitude(baiduMap.getLocationData().longitude)
                .accuracy(baiduMap.getLocationData().accuracy)
                .build();

        baiduMap.setMyLocationData(locData);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Turns following back on so the next fix recentres. With an existing client it
            // restarts it and jumps at once to the stored position if its latitude is non-zero;
            // without one it goes through startLocation. Either way, a missing coarse permission
            // on API 23+ shows the request dialog instead.
            case R.id.ivLocation:
                followLocation = true;
                if (locationClient != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasLocationPermission()) {
                        requestLocationPermission();
                        return;
                    }
                    locationClient.start();

                    if (MyApplication.poiBean.getLatitude() != 0) {
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(new LatLng(MyApplication.poiBean.getLatitude(), MyApplication.poiBean.getLongitude()));
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasLocationPermission()) {
                        requestLocationPermission();
                        return;
                    }
                    startLocation();
                }
                break;
            case R.id.ivMenu:

                // Opens the drawer from the end side, only when it is not already open.
                if (!((HomeActivity) requireActivity()).binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    ((HomeActivity) requireActivity()).binding.drawerLayout.openDrawer(GravityCompat.END);
                }
                break;
            case R.id.ivScaleIn:

                zoomIn();
                break;
            case R.id.ivScaleOut:

                zoomOut();
                break;
            case R.id.ivMapType:
                // Steps the type down by one and wraps results of zero or less to satellite. With
                // the SDK's MAP_TYPE_NORMAL 1 and MAP_TYPE_SATELLITE 2, satellite goes to normal
                // and normal wraps back to satellite.
                setMapType((baiduMap.getMapType() - 1) <= 0 ? BaiduMap.MAP_TYPE_SATELLITE : (baiduMap.getMapType() - 1));
                break;
            case R.id.llChina:
                // The three list entries open the same list screen and differ only in the source
                // key passed.
                PanoramaListActivity.start(requireActivity(), "baidu");
                break;
            case R.id.llWorld:
                PanoramaListActivity.start(requireActivity(), "google");
                break;
            case R.id.llVR:
                PanoramaListActivity.start(requireActivity(), "720yun");
                break;
            case R.id.ivMap:
            // The map icon and the search bar both hand over to the activity's main fragment.
            case R.id.rlSearch:
                ((HomeActivity) requireActivity()).showMainFragment();
                break;
            case R.id.llHometown:
                HometownListActivity.start(context, "baidu", true);
                break;
            case R.id.ivPanorama:
                // Opens the viewer at whatever poiBean holds, which the last handled fix set as
                // the own position.
                PoiPanoramaActivity.start(requireActivity(), MyApplication.poiBean.getLatitude(), MyApplication.poiBean.getLongitude(), MyApplication.poiBean.getName());
                break;
            default:


        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before the base class onCreate, using the application context.
        initBMapManager(getActivity().getApplicationContext());
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        // The map view's own resources and listeners go with the fragment.
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Stops location, the marker layer and the compass while hidden; onResume undoes each of
     * these.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        orientationHelper.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hometown entry shows when paid mode is on or the VR feature is usable.
        binding.llHometown.setVisibility((CacheUtils.isNeedPay() || CacheUtils.canUse(FeatureEnum.MAP_VR)) ? View.VISIBLE : View.INVISIBLE);

        adManager.showBanner(binding.adContainer, requireActivity());
        binding.mapView.onResume();
        // Restarts only a client that already exists; the first start comes through onMapLoaded.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }
        baiduMap.setMyLocationEnabled(true);
        orientationHelper.start();
    }

    /**
     * Runs on the main thread for the background lookup's result; a failed or empty lookup hides
     * the panorama row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void panoramaEvent(PanoramaEvent event) {
        binding.llPanorama.setVisibility(event.success ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean usesAd() {
        return true;
    }

    /**
     * Returns true so the base class registers this fragment with EventBus, which panoramaEvent
     * depends on.
     */
    @Override
    public boolean usesEventBus() {
        return true;
    }

}
