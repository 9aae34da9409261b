/*
 * Shows one of two fixed texts from string resources. start passes an int type extra, and initView
 * picks both the title and the body text from it.
 */
package com.galleno.mmvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galleno.mmvp.databinding.ActivityPrivacyPolicyBinding;
import com.szrongcai.eto.R;

/**
 * type 2 shows the privacy policy, 1 the user agreement.
 */
public class PrivacyPolicyActivity extends BaseActivity<ActivityPrivacyPolicyBinding> {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyPolicyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initView() {
        // Only 2 selects the privacy policy, and a missing extra also defaults to 2. Any other
        // value, not only 1, shows the user agreement.
        boolean privacy = getIntent().getIntExtra("type", 2) == 2;
        binding.tvTitle.setText(privacy ? "隐私政策" : "用户协议");
        binding.tvContent.setText(privacy ? R.string.privacy_policy : R.string.user_agreement);
    }
}
