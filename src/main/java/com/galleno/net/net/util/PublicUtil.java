/*
 * Static helpers for the app's package info, the soft keyboard, runtime permission checks and
 * number formatting; metadata is what InterfaceManager uses to find the API base URL.
 */
package com.galleno.net.net.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PublicUtil {

    /**
     * A <meta-data> value of the manifest's application, or null when there is none.
     */
    public static String metadata(Context context, String name) {
        try {
            // Without GET_META_DATA, metaData comes back null; toString lets integer or boolean
            // meta-data values be returned as text too.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands in for the version when the package is not found.
            return "";
        }
    }

    public static int getIconDrawable(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static void closeKeyboard(View view, Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openKeyboard(View view, Context context) {
        // Focus is requested first because showSoftInput works on the focused view.
        view.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Stops at the first permission not granted; true only when every one is granted, so an empty
     * array gives true.
     */
    public static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Degrees as 度°分′秒″ without sign.
     */
    public static String latLongitudeTransition(double value) {
        // Rounding to whole seconds first keeps the parts consistent: 30.5 gives 109800 seconds
        // and so 30°30′0″, 29.99999999 rounds up to 30°0′0″, and a negative value gives the same
        // text as its absolute value.
        long seconds = Math.round(Math.abs(value) * 3600);
        return seconds / 3600 + "°" + seconds / 60 % 60 + "′" + seconds % 60 + "″";
    }

    public static double round(double value, int scale) {
        // BigDecimal.valueOf works from the double's shortest decimal string, so round(2.675, 2)
        // gives 2.68 with HALF_UP.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
