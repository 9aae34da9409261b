/*
 * Shows MagneticFragment in a plain content screen whose title bar onResume pads for the status
 * bar, since the screen uses immersive mode.
 */
package com.galleno.mmvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.galleno.mmvp.databinding.ActivityContentWhiteBinding;
import com.galleno.mmvp.ui.fragment.MagneticFragment;
import com.szrongcai.eto.R;

public class MagneticActivity extends BaseActivity<ActivityContentWhiteBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId(Bundle savedInstanceState)
    {
        return R.layout.activity_content_white;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        StatusBarUtil.setPadding(binding.titleBar, this);
    }

    @Override
    public void initView()
    {
        super.initView();

        binding.tvTitle.setText("电磁探测");
        // replace removes any fragment already in the container, so at most one MagneticFragment
        // sits there after this runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContent, new MagneticFragment()).commit();
    }

    @Override
    public boolean useImmersiveMode()
    {
        return true;
    }

    @Override
    public void onClick(View v)
    {
    }
}
