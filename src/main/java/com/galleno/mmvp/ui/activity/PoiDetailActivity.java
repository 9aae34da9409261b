/*
 * Shows a POI passed in through the intent and offers a button to open its street panorama. start
 * stores the PoiBean as a Serializable extra under the key "poi", and initView reads it back under
 * that same key, so both must change together.
 */
package com.galleno.mmvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galleno.mmvp.bean.PoiBean;
import com.galleno.mmvp.databinding.ActivityPoiViewBinding;
import com.szrongcai.eto.R;

/**
 * A place from the search: name, address, city and coordinates, with its street panorama entry.
 */
public class PoiDetailActivity extends BaseActivity<ActivityPoiViewBinding> {

    public static void start(Activity activity, PoiBean poiBean) {
        Intent intent = new Intent(activity, PoiDetailActivity.class);
        intent.putExtra("poi", poiBean);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_poi_view;
    }

    @Override
    public void initView() {
        PoiBean poi = (PoiBean) getIntent().getSerializableExtra("poi");
        binding.tvName.setText(poi.getName());
        binding.tvAddress.setText(poi.getAddress());
        // Latitude is written before longitude here, while the panorama screen receives them as
        // separate named extras.
        binding.tvLocation.setText(poi.getCity() + "  纬度 " + poi.getLatitude() + "，经度 " + poi.getLongitude());
        // The POI's name is passed along and becomes the panorama screen's title.
        binding.btPanorama.setOnClickListener(v ->
                PoiPanoramaActivity.start(this, poi.getLatitude(), poi.getLongitude(), poi.getName()));
    }
}
