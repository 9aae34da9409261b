/*
 * Reads the magnetic field sensor while the screen is visible. It shows each axis, the total field
 * strength on a progress bar and a rotated image, and the highest and lowest strengths seen. The
 * sensor manager is fetched in onCreate, the listener is registered in onResume and removed in
 * onPause. The running extremes live in fields that last across pauses.
 */
package com.galleno.mmvp.ui.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.galleno.mmvp.databinding.FragmentMagneticBinding;
import com.galleno.net.net.util.PublicUtil;
import com.szrongcai.eto.R;

public class MagneticFragment extends BaseFragment<FragmentMagneticBinding> {
    /**
     * Running extremes of total strength. minValue 0 means no reading yet, so the first reading
     * always becomes the minimum.
     */
    private double maxValue = 0, minValue = 0;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_magnetic;
    }

    @Override
    public void setup() {
        // Scale of 500 in uT, the unit Android reports magnetic field values in.
        binding.numberProgressbar.configure(500, "uT");
        // The tab only displays and takes no input.
        binding.tab.setEnabled(false);
        binding.tab.setFocusable(false);
        binding.tab.setClickable(false);
    }

    @Override
    public boolean usesAd() {
        return true;
    }

    private SensorManager sensorManager;

    private void initSensorManager() {
        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
    }

    private void registerSensor() {
        if (sensorManager != null) {
            // Delivery is at the SENSOR_DELAY_UI rate.
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    private void unregisterSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                // Each axis is rounded, then shown as a double, e.g. 12.6 shows as 13.0uT.
                double x = event.values[0];
                double y = event.values[1];
                double z = event.values[2];

                // 更新显示的磁场强度
                binding.tvX.setText((double) Math.round(x) + "uT");
                binding.tvY.setText((double) Math.round(y) + "uT");
                binding.tvZ.setText((double) Math.round(z) + "uT");

                // Total strength is the vector length: values 30, 40 and 0 give 50 uT.
                double strength = Math.sqrt(event.values[0] * event.values[0]
                        + event.values[1] * event.values[1] + event.values[2] * event.values[2]);

                binding.numberProgressbar.setData(Math.round(strength));
                // The image turns by the rounded strength less 90 degrees, so 50 uT gives -40 and
                // 90 uT gives 0.
                binding.img.setRotation(Math.round(strength) - 90);

                updateMaxValue(strength);
                updateMinValue(strength);

                binding.tvTips.setText("检测中");
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    private void updateMaxValue(double strength) {
        // Text changes only on a new maximum.
        if (strength > maxValue) {
            maxValue = strength;
            binding.tvMax.setText("最大磁场:" + PublicUtil.round(maxValue, 2) + "uT");
        }
    }

    private void updateMinValue(double strength) {
        // Zero doubles as unset, so after a reading of exactly 0 the next reading replaces it
        // whatever its size.
        if (minValue == 0 || minValue > strength) {
            minValue = strength;
            binding.tvMin.setText("最小磁场:" + PublicUtil.round(minValue, 2) + "uT");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSensorManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only while the screen is visible; onPause removes it.
        registerSensor();
        adManager.showBanner(binding.adContainer, requireActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSensor();
    }
}
