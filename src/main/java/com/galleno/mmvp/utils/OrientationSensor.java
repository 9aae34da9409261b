/*
 * Fuses accelerometer and magnetometer readings into a compass heading and pushes it to a single
 * Listener. start registers this object for both sensors at UI rate. Each event overwrites the
 * matching three-value buffer, and once both buffers hold data the rotation matrix yields the
 * azimuth, converted to 0 to 360 degrees.
 */
package com.galleno.mmvp.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Device heading in degrees (0 = north, clockwise) from the accelerometer and the magnetic field
 * sensor. Readings come after start and stop with stop.
 */
public class OrientationSensor implements SensorEventListener {

    public interface Listener {
        void onOrientationChanged(float azimuth);
    }

    private final SensorManager sensorManager;
    /**
     * Latest raw vectors, overwritten in place by each event of the matching sensor type; both
     * start at zero.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Output buffers reused on every event, so the sensor callback allocates no arrays.
     */
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];
    private Listener listener;

    public OrientationSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        // One call unregisters this listener from both sensors.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Any event that is not from the accelerometer is written into the geomagnetic buffer;
        // only the two sensor types registered in start deliver events here.
        System.arraycopy(event.values, 0, event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ? gravity : geomagnetic, 0, 3);
        // False until both sensors have reported.
        if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation);
            // getOrientation gives the azimuth in radians from -π to π. For example, -90° becomes
            // (-90 + 360) % 360 = 270, while 90° stays 90.
            listener.onOrientationChanged((float) (Math.toDegrees(orientation[0]) + 360) % 360);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
