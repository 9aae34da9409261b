/*
 * Checks and requests runtime permissions. requestPermissions attaches a headless RequestFragment
 * as a child of the caller and asks for the permissions through it. When the result arrives, the
 * fragment removes itself and reports onGranted only if every permission in required is now held.
 */
package com.galleno.mmvp.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionUtils {

    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    /**
     * For a caller that has nothing more to do once the request ends.
     */
    public static class LocationRequest implements Callback {
        @Override
        public void onGranted() {
        }

        @Override
        public void onDenied() {
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only if every listed permission is granted; an empty array gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static String[] getLocationPermissions() {
        return LOCATION_PERMISSIONS;
    }

    /**
     * Runs an action that needs a permission; without the permission it is skipped.
     */
    public static void runWithPermission(Runnable action) {
        // Only SecurityException is caught; any other exception from the action still propagates
        // to the caller.
        try {
            action.run();
        } catch (SecurityException ignored) {
        }
    }

    /**
     * Asks for permissions; the callback says whether all required ones are held afterwards.
     */
    public static void requestPermissions(Fragment fragment, String[] permissions, String[] required, Callback callback) {
        RequestFragment request = new RequestFragment();
        request.required = required;
        request.callback = callback;
        // commitNow attaches the fragment synchronously, so it is already attached when the next
        // line asks for permissions through it.
        fragment.getChildFragmentManager().beginTransaction().add(request, "permission_request").commitNow();
        // The request code is fixed at 1, and the result handler does not check it.
        request.requestPermissions(permissions, 1);
    }

    public static class RequestFragment extends Fragment {
        private String[] required;
        private Callback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // commitAllowingStateLoss lets the removal go through even if the parent's state has
            // already been saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // The decision rechecks only the required permissions against the context, so others
            // in the requested list can be refused without causing onDenied.
            if (hasPermissions(requireContext(), required)) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
