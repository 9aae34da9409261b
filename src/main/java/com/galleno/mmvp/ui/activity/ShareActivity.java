/*
 * Shows a QR code for the app's download link, or for the app name when no link is configured. The
 * share button hands off to ShareHelper: it shares an image when a download URL is configured and
 * plain text otherwise. initView draws the code and wires the button, and onResume shows a banner
 * ad in the layout's ad container.
 */
package com.galleno.mmvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.galleno.mmvp.utils.QrCodeUtils;
import com.galleno.mmvp.utils.ShareHelper;
import com.galleno.mmvp.databinding.ActivityShareBinding;
import com.galleno.net.net.CacheUtils;
import com.galleno.net.net.util.PublicUtil;
import com.szrongcai.eto.R;

public class ShareActivity extends BaseActivity<ActivityShareBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_share;
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }

    @Override
    public boolean useImmersiveMode() {
        return true;
    }

    private void shareApp() {

        // The empty-string default means that a missing config key and an empty configured value
        // both take the text-sharing branch below.
        String downloadUrl = CacheUtils.getLoginData().getConfig("app_download_url", "");

        if(TextUtils.isEmpty(downloadUrl)){
            ShareHelper.shareText(this);
        }else{
            ShareHelper.shareImage(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not once in initView, so the banner is requested again each
        // time the user comes back from another screen.
        adManager.showBanner(binding.adLinearLayout, this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.btShare.setOnClickListener(this);
        // If no download URL is configured, the QR code encodes the app name instead. Both sides
        // are SmartUtil.dp2px(120), so the code is square.
        binding.imageView.setImageBitmap(QrCodeUtils.createQrCode(CacheUtils.getLoginData().getConfig("app_download_url",
                PublicUtil.getAppName(this)), SmartUtil.dp2px(120), SmartUtil.dp2px(120), null));
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btShare){
            shareApp();
        }
    }

}
