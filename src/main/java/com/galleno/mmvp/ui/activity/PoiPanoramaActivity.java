/*
 * Looks up the street panorama closest to a coordinate and shows it in a PanoramaView created on
 * demand. initView reads latitude, longitude and name from the intent and runs the lookup on the
 * network executor. It then hands the result back to the main thread, where showPanorama either
 * reveals the empty note or adds the view. The lifecycle overrides forward resume, pause and
 * destroy to the view only once it exists.
 */
package com.galleno.mmvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.galleno.mmvp.databinding.ActivityPoiPanoramaBinding;
import com.galleno.net.net.AppExecutors;
import com.szrongcai.eto.R;

/**
 * The street panorama nearest to a point, or a note that the point has none.
 */
public class PoiPanoramaActivity extends BaseActivity<ActivityPoiPanoramaBinding> {
    /**
     * Stays null until a panorama is found, which is why every lifecycle override checks it first.
     */
    private PanoramaView panoramaView;

    public static void start(Activity activity, double latitude, double longitude, String name) {
        Intent intent = new Intent(activity, PoiPanoramaActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_poi_panorama;
    }

    @Override
    public void initView() {
        binding.tvTitle.setText(getIntent().getStringExtra("name"));
        // A missing extra reads as 0, so the lookup would then use the point at latitude 0,
        // longitude 0.
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        // The lookup blocks, so it runs off the main thread.
        AppExecutors.runNetworkIO(() -> {
            // The SDK call takes longitude first and latitude second, the reverse of the order the
            // extras are read in.
            BaiduPanoData data = PanoramaRequest.getInstance(this).getPanoramaInfoByLatLon(longitude, latitude);
            // The view can only be added on the main thread, so the result is posted back before
            // it is used.
            runOnUiThread(() -> showPanorama(data));
        });
    }

    private void showPanorama(BaiduPanoData data) {
        if (!data.hasStreetPano()) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // The view is created only for a found panorama, so a point without one adds nothing to
        // the container.
        panoramaView = new PanoramaView(this);
        binding.panoramaContainer.addView(panoramaView);
        // The view is given the panorama id from the lookup, not the coordinates.
        panoramaView.setPanorama(data.getPid());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (panoramaView != null) {
            panoramaView.onResume();
        }
    }

    @Override
    protected void onPause() {
        // The view is paused before the activity's own onPause, mirroring onResume, where it
        // resumes after super.
        if (panoramaView != null) {
            panoramaView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (panoramaView != null) {
            panoramaView.destroy();
        }
        super.onDestroy();
    }
}
