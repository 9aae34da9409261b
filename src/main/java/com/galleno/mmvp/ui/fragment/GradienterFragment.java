/*
 * Spirit-level screen that listens to the orientation sensor and shows tilt in a level view and
 * two angle labels. setup gets the SensorManager once. onResume registers the listener at game
 * rate and onPause unregisters it, so readings arrive only while the fragment is resumed.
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

import com.galleno.mmvp.databinding.FragmentGradienterBinding;
import com.szrongcai.eto.R;

public class GradienterFragment extends BaseFragment<FragmentGradienterBinding> {

    private SensorManager sensorManager;
    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {

            // For TYPE_ORIENTATION, values[1] is pitch and values[2] is roll in degrees. Roll is
            // negated before use, so a values[2] of 3.6 is shown as "-4°".
            float[] values = event.values;
            int sensorType = event.sensor.getType();
            if (sensorType == Sensor.TYPE_ORIENTATION) {
                float pitch = values[1];
                float roll = -values[2];
                binding.levelView.setAngles(roll, pitch);
                binding.xAngleText.setText(Math.round(roll) + "°");
                binding.yAngleText.setText(Math.round(pitch) + "°");
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_gradienter;
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSensor();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSensor();
    }

    @Override
    public void setup() {
        initSensorManager();
    }

    private void unregisterSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    private void initSensorManager() {
        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * setup runs from onViewCreated before the first onResume, so sensorManager is already set
     * when the listener is first registered.
     */
    private void registerSensor() {
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }
}
