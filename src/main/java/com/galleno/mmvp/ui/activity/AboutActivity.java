/*
 * About screen. It fills in the app name, a support QQ line read from the KEFU_QQ metadata value,
 * a fixed version label and a rounded app icon. It shows a banner ad on each resume.
 */
package com.galleno.mmvp.ui.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galleno.mmvp.databinding.ActivityAboutBinding;
import com.galleno.net.net.util.PublicUtil;
import com.szrongcai.eto.R;
import com.yingyongduoduo.ad.interfaceimpl.RoundCornerTransformation;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    @Override
    protected void onResume() {
        super.onResume();
        // adManager is non-null here only because isAdEnabled returns true. BaseActivity creates
        // it in onCreate, which runs before any resume.
        adManager.showBanner(binding.adLinearLayout, this);

    }

    @Override
    public void initView() {
        super.initView();
        binding.tvAppName.setText(PublicUtil.getAppName(this));


        binding.tvKefu.setText("客服QQ："+PublicUtil.metadata(this,"KEFU_QQ"));
        binding.tvVersion.setText("v1.0");
        int iconDrawable = PublicUtil.getIconDrawable(AboutActivity.this);
        // A zero id is skipped because 0 is never a valid resource id, so the image view keeps
        // whatever the layout set.
        if (iconDrawable != 0) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new RoundCornerTransformation(10));
            // The icon is loaded with high priority, cached on disk for all data, center-cropped
            // and given rounded corners of radius 10.
            Glide.with(AboutActivity.this)
                    .load(iconDrawable)
                    .apply(requestOptions)
                    .into(binding.ivIcon);

        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }
    @Override
    public boolean isAdEnabled() {
        return true;
    }
}
