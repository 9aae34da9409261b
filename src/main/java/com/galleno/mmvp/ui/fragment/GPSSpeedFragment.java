/*
 * Speedometer screen that takes positions from the location SDK and shows latitude, longitude,
 * altitude, current speed and the highest speed seen. setup first checks that GPS is on; if not, a
 * dialog can send the user to location settings. When the user returns, onActivityResult checks
 * again and either starts location or shows the dialog again. The client is stopped in onPause,
 * restarted in onResume, and its listener is unregistered in onDestroy.
 */
package com.galleno.mmvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.galleno.mmvp.widget.dialog.ConfirmDialog;
import com.galleno.mmvp.utils.GpsUtils;
import com.galleno.mmvp.databinding.FragmentGpsSpeedBinding;
import com.galleno.net.net.util.PublicUtil;
import com.galleno.net.net.util.SharePreferenceUtils;
import com.szrongcai.eto.R;

import java.text.DecimalFormat;

@SuppressLint("MissingPermission")
public class GPSSpeedFragment extends BaseFragment<FragmentGpsSpeedBinding> {

    private LocationClient locationClient;
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            onLocationReceived(bdLocation);
        }
    };
    /**
     * Highest raw speed seen by this instance. It starts at 0, so zero or negative speeds never
     * replace it.
     */
    private double maxSpeed;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_gps_speed;
    }

    private void checkGpsEnabled() {
        if (!GpsUtils.isGpsEnabled(context)) {
            showConfirmDialog("提示", "您的GPS未打开，不能进行定位，请打开GPS", "打开", "暂不", new ConfirmDialog.Callback() {
                @Override
                public void onConfirm() {
                    // 2002 is the request code that onActivityResult matches to know the user is
                    // back from location settings.
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2002);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            ensureLocating();
        }
    }

    private void onLocationReceived(BDLocation location) {
        if (location == null) {
            return;
        }
        double lat = location.getLatitude();
        double lng = location.getLongitude();

        // Zero or Double.MIN_VALUE in either coordinate stores false under location_permission and
        // leaves the views unchanged.
        if (lat == 0 || lng == 0 || lat == Double.MIN_VALUE || lng == Double.MIN_VALUE) {
            SharePreferenceUtils.put("location_permission", false);
            return;
        }
        SharePreferenceUtils.put("location_permission", true);

        double speed = location.getSpeed();
        Log.e("GPSSpeedFragment", "speed = " + speed);
        // "#.000000" always prints six decimal places, so 22.5 becomes "22.500000".
        DecimalFormat df = new DecimalFormat("#.000000");
        binding.latitudeText.setText(df.format(lat));
        binding.longitudeText.setText(df.format(lng));
        binding.altitudeText.setText(Math.round(location.getAltitude()) + "米");
        double roundedSpeed = PublicUtil.round(speed, 1);
        binding.currentSpeedText.setText("当前速度：" + roundedSpeed + "米/秒");
        // The rounded speed is multiplied by 3600 / 1000 for speedView, so a value of 5.0 shown as
        // 米/秒 reaches the gauge as 18.0.
        binding.speedView.setData((float)(roundedSpeed * 3600 / 1000));

        // The comparison uses the raw speed, while the text shows it rounded to one decimal.
        if (speed > maxSpeed) {
            maxSpeed = speed;
            binding.maxSpeedText.setText("最高速度：" + PublicUtil.round(maxSpeed, 1) + "米/秒");
        }
    }

    private void ensureLocating() {
        startLocation();
    }

    /**
     * Each call builds a new client with a 10000 ms scan span and starts it; the field then holds
     * only the newest client.
     */
    public void startLocation() {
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

        locationClient.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user returns with GPS still off, checkGpsEnabled shows the dialog again. The
        // prompt repeats until GPS is on or the user picks the cancel button.
        if (requestCode == 2002) {
            if (GpsUtils.isGpsEnabled(getActivity())) {
                ensureLocating();
            } else {
                checkGpsEnabled();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null)
            locationClient.unRegisterLocationListener(locationListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }
    }

    @Override
    protected void setup() {
        super.setup();
        checkGpsEnabled();
    }
}
