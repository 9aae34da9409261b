/*
 * Adapts OrientationSensor to a nested listener interface: setOnOrientationListener wraps the
 * given listener in a method reference, so each heading the sensor reports is passed on unchanged.
 */
package com.galleno.mmvp.sensor;

import android.content.Context;

import com.galleno.mmvp.utils.OrientationSensor;

/**
 * OrientationSensor for screens that implement OrientationListener.
 */
public class OrientationHelper extends OrientationSensor {

    public interface OrientationListener {
        void onOrientationChanged(float angle);
    }

    public OrientationHelper(Context context) {
        super(context);
    }

    public void setOnOrientationListener(OrientationListener listener) {
        setListener(listener::onOrientationChanged);
    }
}
