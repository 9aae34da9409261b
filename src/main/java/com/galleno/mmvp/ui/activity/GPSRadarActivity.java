/*
 * Shows a RadarFragment in the shared black content layout under a GPS radar title. A banner ad is
 * shown on each resume, and onClick is empty.
 */
package com.galleno.mmvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galleno.mmvp.databinding.ActivityContentBlackBinding;
import com.galleno.mmvp.ui.fragment.RadarFragment;
import com.szrongcai.eto.R;

public class GPSRadarActivity extends BaseActivity<ActivityContentBlackBinding> implements View.OnClickListener {
    @Override
    protected void onResume() {
        super.onResume();
        // adManager is non-null only because isAdEnabled below returns true.
        adManager.showBanner(binding.adLinearLayout,this);

    }
    @Override
    public void onClick(View v) {
    }


    @Override
    public void initView() {
        super.initView();
        binding.tvTitle.setText("GPS雷达");
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentFragment = new RadarFragment();
        // commit is asynchronous, so the fragment is attached after initView returns, not during
        // it.
        fragmentManager.beginTransaction().replace(R.id.fragmentContent, currentFragment).commit();
    }
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_content_black;
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }
}
