/*
 * Hosts a GPSSpeedFragment in the white content layout with a title, and shows a banner ad on each
 * resume. onClick does nothing.
 */
package com.galleno.mmvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galleno.mmvp.databinding.ActivityContentWhiteBinding;
import com.galleno.mmvp.ui.fragment.GPSSpeedFragment;
import com.szrongcai.eto.R;

public class GPSSpeedActivity extends BaseActivity<ActivityContentWhiteBinding> implements View.OnClickListener {

    @Override
    protected void onResume() {
        super.onResume();
        // Depends on isAdEnabled returning true, which makes BaseActivity create adManager in
        // onCreate.
        adManager.showBanner(binding.adLinearLayout,this);

    }
    @Override
    public void onClick(View v) {
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvTitle.setText("GPS测速工具");
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentFragment = new GPSSpeedFragment();
        // replace swaps out any fragment already in fragmentContent, so a recreated activity ends
        // up with only this new instance there.
        fragmentManager.beginTransaction().replace(R.id.fragmentContent, currentFragment).commit();
    }
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_content_white;
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }
}
