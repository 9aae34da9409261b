/*
 * Hosts a CompassFragment under a title bar and shows a banner ad on each resume. The click
 * handler does nothing.
 */
package com.galleno.mmvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.galleno.mmvp.databinding.ActivityContentBlackBinding;
import com.galleno.mmvp.ui.fragment.CompassFragment;
import com.szrongcai.eto.R;

public class CompassActivity extends BaseActivity<ActivityContentBlackBinding> implements View.OnClickListener {



    @Override
    public void onClick(View v) {
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Relies on isAdEnabled returning true, so adManager was created in onCreate.
        adManager.showBanner(binding.adLinearLayout,this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvTitle.setText("指南针");
        CompassFragment compassFragment = new CompassFragment();
        // Runs on every creation, including recreation. replace removes whatever fragment is
        // already in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContent, compassFragment).commit();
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
