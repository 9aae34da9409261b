/*
 * Hosts a GradienterFragment in its own layout under a title bar, and shows a banner ad on each
 * resume.
 */
package com.galleno.mmvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.galleno.mmvp.databinding.ActivityGradienterBinding;
import com.galleno.mmvp.ui.fragment.GradienterFragment;
import com.szrongcai.eto.R;

@SuppressLint("MissingPermission")
public class GradienterActivity extends BaseActivity<ActivityGradienterBinding> {


    @Override
    protected void onResume() {
        super.onResume();
        // adManager exists because isAdEnabled returns true. Without that, this call would hit a
        // null field.
        adManager.showBanner(binding.adLinearLayout,this);

    }

    @Override
    public void initView() {
        // super.initView is not called, unlike the other tool screens, but the base version is
        // empty, so nothing is skipped.
        binding.tvTitle.setText("水平仪");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // commitAllowingStateLoss lets the transaction proceed even after state has been saved.
        // The cost is that this change may be lost if the activity is later restored.
        fragmentManager.beginTransaction().replace(R.id.content, new GradienterFragment()).commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_gradienter;
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }
}
