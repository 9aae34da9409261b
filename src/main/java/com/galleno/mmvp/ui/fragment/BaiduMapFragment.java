/*
 * Shows a satellite Baidu map centred on the device's location, with a heading arrow driven by an
 * orientation sensor, a street-panorama entry when the located point has one, and paged keyword
 * POI search shown in a pull-to-refresh list. setup wires the views and listeners, and onMapLoaded
 * starts the permission check and location updates. Each location fix goes through handleLocation,
 * which writes the shared MyApplication.poiBean, moves the camera and starts a background panorama
 * lookup whose answer returns through EventBus. Searches leave through doSearch and come back to
 * processStreetViewListData, which share pageIndex, searching and nearby. Lifecycle callbacks
 * forward to the MapView and pause or resume the location client and the sensor.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galleno.mmvp.MyApplication;
import com.galleno.mmvp.api.PoiSearchApi;
import com.galleno.mmvp.sensor.OrientationHelper;
import com.galleno.mmvp.bean.PoiBean;
import com.galleno.mmvp.widget.dialog.ConfirmDialog;
import com.galleno.mmvp.databinding.FragmentBaiduMapBinding;
import com.galleno.mmvp.event.PanoramaEvent;
import com.galleno.mmvp.event.StreetMessageEvent;
import com.galleno.mmvp.ui.activity.PoiDetailActivity;
import com.galleno.mmvp.ui.activity.PoiPanoramaActivity;
import com.galleno.mmvp.ui.adapter.SearchResultListAdapter;
import com.galleno.net.net.AppExecutors;
import com.galleno.net.net.CacheUtils;
import com.galleno.net.net.constants.FeatureEnum;
import com.galleno.net.net.util.PublicUtil;
import com.galleno.net.net.util.SharePreferenceUtils;
import com.szrongcai.eto.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yingyongduoduo.ad.config.AdSdkInitializer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 地图模块
 */
public class BaiduMapFragment extends BaseFragment<FragmentBaiduMapBinding> implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, OrientationHelper.OrientationListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Obtained in setup and used off the main thread by requestPanorama.
     */
    private PanoramaRequest panoramaRequest;
    private BaiduMap baiduMap;
    /**
     * The permission dialog requests both of these together, while hasLocationPermission checks
     * only the coarse one.
     */
    private static final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private OrientationHelper orientationSensor;

    /**
     * When true, the next valid fix recentres the map. The location button sets it and
     * handleLocation clears it once a fix is applied.
     */
    private boolean forceLocate = true;
    /**
     * The first applied fix also sets zoom 10. Once both flags are false, handleLocation ignores
     * further fixes entirely, marker included.
     */
    private boolean firstLocate = true;

    /**
     * Last sensor heading, cut to whole degrees, and -1 until the first reading. handleLocation
     * stamps it on the location marker.
     */
    private float direction = -1;
    /**
     * Created lazily by startLocation and null until then, so onResume, onPause and the location
     * button only start or stop it after that.
     */
    private LocationClient locationClient;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_baidu_map;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    protected void setup() {
        panoramaRequest = PanoramaRequest.getInstance(requireActivity());
        orientationSensor = new OrientationHelper(context);
        orientationSensor.setOnOrientationListener(this);
        binding.ivPanorama.setOnClickListener(this);
        binding.ivLocation.setOnClickListener(this);
        binding.ivScaleIn.setOnClickListener(this);
        binding.ivScaleOut.setOnClickListener(this);
        binding.ivMapType.setOnClickListener(this);
        // The MapView's own zoom controls are hidden because ivScaleIn and ivScaleOut drive zoomIn
        // and zoomOut instead.
        binding.mapView.showZoomControls(false);
        baiduMap = binding.mapView.getMap();
        // Starts in satellite mode; ivMapType steps away from this and back.
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        baiduMap.setOnMapLoadedCallback(this);
        // INVISIBLE rather than GONE keeps the ad area's space in the layout when ads are off.
        binding.adLayout.setVisibility(AdSdkInitializer.isAdEnabled() ? View.VISIBLE : View.INVISIBLE);
        if (!TextUtils.isEmpty(AdSdkInitializer.getAdText())) {
            binding.adTextView.setText(AdSdkInitializer.getAdText());
        }

        binding.ivClear.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // The result panel stays hidden until the first search reply arrives.
        binding.searchResultLayout.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new SearchResultListAdapter(new SearchResultListAdapter.PoiClickListener() {

            @Override
            public void onPoiClick(PoiBean poiBean) {
                PoiDetailActivity.start(requireActivity(), poiBean);
            }
        });

        binding.recyclerView.setAdapter(adapter);
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a hardware Enter key; event is null for
                // plain IME actions, hence the null check. A search started from the keyboard is
                // never limited to the city.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(binding.etSearch, requireActivity());
                    search(false);
                    return true;
                } else {
                    return false;
                }
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text, and emptying the field also
                // hides the result panel.
                binding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() == 0) {
                    binding.searchResultLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Only the finish callback acts. When a gesture settles above zoom 18 while payment is
     * required and MAP_VR is not unlocked, it animates back to zoom 15 and shows the loading
     * dialog through handleZoomLimit.
     */
    BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            if (mapStatus.zoom > 18) {
                try {
                    if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
                        handleZoomLimit();
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
    };

    private void requestPanorama(final double longitude, final double latitude) {
        // The panorama lookup is a blocking request, so it runs on the network IO executor and
        // reports back through EventBus. If it throws, an unsuccessful event is posted, so the
        // entry no longer offers the previous position's panorama.
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    // Longitude is passed first. hasStreetPano decides whether panoramaEvent shows
                    // the entry, and the panorama id travels in result.
                    BaiduPanoData addressInfo = panoramaRequest.getPanoramaInfoByLatLon(longitude, latitude);
                    PanoramaEvent event = new PanoramaEvent();
                    event.success = addressInfo.hasStreetPano();
                    event.result = addressInfo.getPid();
                    EventBus.getDefault().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new PanoramaEvent());
                }
            }
        });
    }

    /**
     * Shortcut for a new search that is not limited to the current city.
     */
    private void search(boolean loadMore) {
        doSearch(loadMore, false);
    }

    /**
     * Zero-based page of the last request sent. processStreetViewListData reads it to choose
     * between replace and append, and rolls it back when a later page fails.
     */
    private int pageIndex = 0;
    /**
     * Also the threshold for load-more: a page that comes back full suggests more results exist.
     */
    private int pageSize = 20;
    /**
     * True from the moment a request is sent until its reply is handled, so only one search is in
     * flight at a time.
     */
    private boolean searching;
    /**
     * Whether the last search that went out was limited to the current city; its later pages and
     * refreshes keep that.
     */
    private boolean nearby;
    private SearchResultListAdapter adapter;

    /**
     * A new search (loadMore false) restarts at page 0 and load-more takes the next page, once
     * the request goes out.
     */
    private void doSearch(boolean loadMore, boolean searchInNearby) {
        String keyword = binding.etSearch.getText().toString();
        // Blank or whitespace-only keywords are ignored; no reply will come, so both animations
        // end here.
        if (TextUtils.isEmpty(keyword.trim())) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            return;
        }
        // Drops a request while one is still in flight. processStreetViewListData clears the flag
        // when the result arrives, whether it succeeded or not; that reply may end only the
        // refresh animation, so a load-more begun meanwhile is ended here.
        if (searching) {//没有加载完
            if (loadMore) {
                binding.refreshLayout.finishLoadMore();
            }
            return;
        }
        // For example, after pages 0 and 1 have loaded, load-more requests page 2, while refresh
        // or a new search goes back to 0.
        pageIndex = loadMore ? pageIndex + 1 : 0;
        nearby = searchInNearby;
        searching = true;
        showDefaultProgress();
        // An empty city string means no city limit. The reply arrives as a
        // BaiduMapSearchMessageEvent that processStreetViewListData handles on the main thread.
        PoiSearchApi.searchPoi(false, keyword, searchInNearby ? MyApplication.poiBean.getCity() : "", pageIndex, pageSize, new StreetMessageEvent.BaiduMapSearchMessageEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processStreetViewListData(StreetMessageEvent.BaiduMapSearchMessageEvent event) {
        // The progress and the in-flight flag are cleared before anything else, so every reply,
        // good or bad, lets the next search go out.
        dismissProgress();
        searching = false;
        if (event.success) {
            List<PoiBean> streetList = event.response.getData();
            if (streetList != null && !streetList.isEmpty()) {
                // Page 0 replaces the list and ends the refresh animation; later pages append and
                // end load-more.
                if (pageIndex == 0) {
                    adapter.setItems(streetList);
                    binding.refreshLayout.finishRefresh();
                } else {
                    adapter.addItems(streetList);
                    binding.refreshLayout.finishLoadMore();
                }
                binding.refreshLayout.setVisibility(View.VISIBLE);
                // For example, 20 results keeps load-more enabled, while 13 results turns it off
                // because the last page was short.
                binding.refreshLayout.setEnableLoadMore(streetList.size() >= pageSize);
            } else {
                // An empty first page hides the list; an empty later page keeps the earlier pages
                // shown and ends load-more.
                if (pageIndex == 0) {
                    binding.refreshLayout.setVisibility(View.GONE);
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                Toast.makeText(requireActivity(), "没有搜索到结果", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A failed later page is asked for again by the next load-more.
            if (pageIndex > 0) {
                pageIndex--;
            }
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            Toast.makeText(requireActivity(), "没有搜索到结果", Toast.LENGTH_SHORT).show();
        }


        // The panel is shown after every reply. The empty view appears only when the adapter holds
        // nothing, so a failed later page still leaves the earlier results visible.
        binding.searchResultLayout.setVisibility(View.VISIBLE);
        binding.resultListLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * 接收全景请求结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void panoramaEvent(PanoramaEvent event) {
        // The entry is shown only when the lookup for the latest applied fix reported a street
        // panorama.
        binding.panoramaLayout.setVisibility(event.success ? View.VISIBLE : View.GONE);
    }

    /**
     * 处理定位逻辑
     *
     * @param location 定位结果
     */
    private void handleLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        // Fixes at latitude or longitude 0 or Double.MIN_VALUE count as no fix. Only the first
        // valid fix, or one after the location button was pressed, is applied.
        if ((firstLocate || forceLocate) && location.getLatitude() != 0 && location.getLongitude() != 0 && location.getLatitude() != Double.MIN_VALUE && location.getLongitude() != Double.MIN_VALUE) {
            // The shared point written here is read by city-limited search, the location button
            // and the panorama button.
            MyApplication.poiBean.setLongitude(location.getLongitude());
            MyApplication.poiBean.setLatitude(location.getLatitude());
            MyApplication.poiBean.setName("我的位置");
            MyApplication.poiBean.setCity(location.getCity());
            MyApplication.poiBean.setAddress(location.getAddrStr());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
            // Only the first fix sets the zoom; later recentring keeps whatever zoom the user
            // chose.
            if (firstLocate) {
                builder.zoom(10F);
                firstLocate = false;
            }
            // direction is -1 here if the sensor has not reported yet.
            MyLocationData locationData = new MyLocationData.Builder().direction(direction).latitude(location.getLatitude()).longitude(location.getLongitude()).accuracy(location.getRadius()).build();
            baiduMap.setMyLocationData(locationData);
            // 改变地图状态
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            forceLocate = false;
            // Every applied fix triggers a new panorama lookup for its point.
            requestPanorama(location.getLongitude(), location.getLatitude());
        }
    }

    private void handleZoomLimit() {
        showLoadingDialog();
    }


    /**
     * Created once per fragment instance by initBaiduMapSdk and reused on later calls.
     */
    private BMapManager mapManager = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the SDK is set up before the base class creates the view,
        // using the application context.
        initBaiduMapSdk(getActivity().getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    /**
     * The init callback ignores its state; a failed init only shows a toast, and the fragment
     * continues.
     */
    public void initBaiduMapSdk(final Context context) {
        if (mapManager == null) {
            mapManager = new BMapManager(context);
        }
        boolean init = mapManager.init(state -> {
        });
        if (!init) {
            Toast.makeText(requireActivity(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    public void zoomIn() {
        // Zooms in only while below the map's maximum level, so presses at the limit do nothing;
        // zoomOut mirrors this at the minimum.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    public void zoomOut() {
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    /**
     * Checks coarse location only, whereas checkLocationPermission requires both coarse and fine.
     */
    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void startLocation() {
        // The client, its options, the marker style and the listener are built only once; every
        // later call just restarts the client.
        if (locationClient == null) {
            locationClient = new LocationClient(requireContext().getApplicationContext());
            LocationClientOption locationClientOption = new LocationClientOption();
            locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
            // bd09ll coordinates match the Baidu map, so fixes can be placed on it without
            // conversion.
            locationClientOption.setCoorType("bd09ll");
            locationClientOption.setOpenGps(true);
            // Asks for a new fix every 20000 ms, that is every 20 s, but handleLocation applies
            // only the flagged ones.
            locationClientOption.setScanSpan(20000);
            locationClientOption.setIsNeedAltitude(true);// 设置是否需要海拔高度信息，默认不需要
            locationClientOption.setIsNeedAddress(true);
            locationClientOption.setIsNeedLocationDescribe(true);// 设置是否需要地址描述
            locationClientOption.setLocationNotify(true);
            locationClientOption.setNeedDeviceDirect(true);// 设置是否需要设备方向结果
            // NORMAL mode lets the marker move without the camera following, and direction is
            // enabled so the sensor heading rotates the custom icon.
            MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_center), Integer.MIN_VALUE, Integer.MIN_VALUE);
            baiduMap.setMyLocationConfiguration(configuration);
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (location == null) {
                        return;
                    }
                    handleLocation(location);//处理定位结果
                }
            });
            locationClient.setLocOption(locationClientOption);
        }
        locationClient.start();
    }

    /**
     * On confirm, both permissions are requested at once. A grant starts location. A refusal is
     * recorded in "isReject", and a second refusal, once the system no longer shows the rationale,
     * opens the app settings page.
     */
    public void showPermissionDialog() {
        showConfirmDialog("权限申请", "地图定位功能需要获取位置权限，否则您无法使用该功能，谢谢您的支持。", "去授权", "暂不", new ConfirmDialog.Callback() {
            @Override
            public void onConfirm() {
                RxPermissions rxPermissions = new RxPermissions(BaiduMapFragment.this);
                Disposable subscribe = rxPermissions.request(locationPermissions).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            startLocation();
                        } else {
                            Boolean reject = (Boolean) SharePreferenceUtils.get("isReject", false);
                            if (reject && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                openAppSettings(context);
                            }
                            SharePreferenceUtils.put("isReject", true);
                        }
                    }
                });
                // The subscription is handed to the base class's addDisposable rather than left
                // untracked.
                addDisposable(subscribe);
            }


            @Override
            public void onCancel() {

            }
        });
    }

    public void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        // NEW_TASK lets the settings page start from whatever context is passed; if no activity
        // can handle it, a toast is shown instead.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "请前往系统设置页开启存储权限！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * If both permissions are held, location starts at once. Otherwise the dialog is shown at most
     * once per 24 * 3600 * 1000 = 86,400,000 ms, timed from when it was last shown; for example, a
     * reopen 10 hours later shows nothing.
     */
    public void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            long lastTime = (Long) SharePreferenceUtils.get("permissionTime", 0L);
            if ((System.currentTimeMillis() - lastTime) > 24 * 3600 * 1000) {
                //权限申请弹窗
                showPermissionDialog();
                SharePreferenceUtils.put("permissionTime", System.currentTimeMillis());
            }
        }
    }


    @Override
    public void onOrientationChanged(float angle) {
        // The stored heading is cut to whole degrees, but the marker below receives the raw angle.
        direction = (int) angle;
        // Rebuilds the marker with the previous position and accuracy plus the new heading; this
        // is skipped until a first fix has set location data.
        if (baiduMap != null && baiduMap.getLocationData() != null) {
            MyLocationData locationData = new MyLocationData.Builder().direction(angle).latitude(baiduMap.getLocationData().latitude).longitude(baiduMap.getLocationData().longitude).accuracy(baiduMap.getLocationData().accuracy).build();
            baiduMap.setMyLocationData(locationData);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // doSearch advances the page once its request goes out.
        doSearch(true, nearby);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts at page 0 with the same city scope as the last search.
        doSearch(false, nearby);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnSearch:
                String keyword = binding.etSearch.getText().toString();
                // Only an empty field is rejected here; whitespace-only text reaches doSearch,
                // which ignores it.
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                PublicUtil.closeKeyboard(binding.etSearch, binding.etSearch.getContext());
                // These four category keywords are searched within the current city taken from the
                // located point; any other keyword searches without a city.
                doSearch(false, "停车场".equals(keyword) || "加油站".equals(keyword) || "酒店".equals(keyword) || "医院".equals(keyword));
                break;
            case R.id.ivLocation:
                //点击定位重新将当前点归位
                forceLocate = true;
                // With an existing client, location restarts and the camera pans straight to the
                // last stored point. Without one, the permission check comes first and then
                // startLocation builds the client.
                if (locationClient != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean hasPermission = hasLocationPermission();
                        if (!hasPermission) {
                            showPermissionDialog();
                            return;
                        }
                    }
                    locationClient.start();
                    //再把显示位置刷回当前点
                    if (MyApplication.poiBean.getLatitude() != 0) {
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(new LatLng(MyApplication.poiBean.getLatitude(), MyApplication.poiBean.getLongitude()));
                        // 改变地图状态
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean hasPermission = hasLocationPermission();
                        if (!hasPermission) {
                            showPermissionDialog();
                            return;
                        }
                    }
                    startLocation();
                }
                break;
            case R.id.ivMapType:
                //切换地图类型
                int mapType = baiduMap.getMapType() - 1;
                if (mapType <= 0) {
                    mapType = BaiduMap.MAP_TYPE_SATELLITE;
                }
                setMapType(mapType);
                break;
            case R.id.ivScaleIn:
                zoomIn();
                break;
            case R.id.ivScaleOut:
                zoomOut();
                break;
            case R.id.ivPanorama:
                // Opens the panorama screen for the last stored location point and its name.
                PoiPanoramaActivity.start(requireActivity(), MyApplication.poiBean.getLatitude(), MyApplication.poiBean.getLongitude(), MyApplication.poiBean.getName());
                break;
            case R.id.iv_clear:
                binding.etSearch.setText("");
                break;
            default:
                break;
        }
    }

    public void setMapType(int mapType) {
        baiduMap.setMapType(mapType);
    }

    @Override
    public void onDestroyView() {
        // The MapView is destroyed before the base class tears down the view.
        binding.mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onMapLoaded() {
        //只隐藏 ImageView 或 ZoomControls 类型的子视图，不隐藏比例尺
        View child = binding.mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        // From Android M on, location needs a runtime permission check first; below that, location
        // starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkLocationPermission();
        } else {
            startLocation();
        }
    }

    @Override
    public void onPause() {
        // Location updates and the sensor are stopped while the fragment is paused; onResume
        // restarts them.
        binding.mapView.onPause();
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        orientationSensor.stop();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only request code 101 is handled here; any other code goes to the base class.
            case 101:
                if (PublicUtil.isGranted(getActivity(), permissions)) {
                    startLocation();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onResume() {
        binding.mapView.onResume();
        // The client is restarted only if startLocation has created it before.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }
        baiduMap.setMyLocationEnabled(true);
        orientationSensor.start();
        super.onResume();
        // The VIP marker shows only when the app requires payment, and it is re-checked on every
        // resume.
        binding.vipView.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the map's own state so the MapView can restore it.
        binding.mapView.onSaveInstanceState(outState);
    }
}
