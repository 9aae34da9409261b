/*
 * Opens a ScenicSpotVO's URL in an embedded WebView under the spot's title. start passes the spot
 * as a Serializable extra under "scenicSpot", which initView reads back under the same key.
 */
package com.galleno.mmvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.galleno.mmvp.databinding.ActivityScenicWebviewBinding;
import com.galleno.net.net.common.vo.ScenicSpotVO;
import com.szrongcai.eto.R;

/**
 * Shows a scenic spot's title and its panorama page.
 */
public class ScenicWebViewActivity extends BaseActivity<ActivityScenicWebviewBinding> {

    public static void start(Context context, ScenicSpotVO scenicSpotVO) {
        Intent intent = new Intent(context, ScenicWebViewActivity.class);
        intent.putExtra("scenicSpot", scenicSpotVO);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_scenic_webview;
    }

    @Override
    public void initView() {
        ScenicSpotVO spot = (ScenicSpotVO) getIntent().getSerializableExtra("scenicSpot");
        binding.tvTitle.setText(spot.getTitle());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, links the page opens load inside this WebView instead of
        // leaving for an external browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(spot.getUrl());
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown, releasing the resources the
        // view holds.
        binding.webView.destroy();
        super.onDestroy();
    }
}
