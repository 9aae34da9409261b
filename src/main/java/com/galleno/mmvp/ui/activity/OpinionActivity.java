/*
 * Collects feedback text and, on the commit button, either rejects blank input with a Snackbar or
 * shows a loading indicator for two seconds. After that it shows a thank-you toast and closes the
 * screen, and the shown code sends the text nowhere. onResume shows the banner ad each time the
 * screen returns.
 */
package com.galleno.mmvp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.galleno.mmvp.databinding.ActivityOpinionBinding;
import com.szrongcai.eto.R;

/**
 * 意见反馈页面
 */
public class OpinionActivity extends BaseActivity<ActivityOpinionBinding> implements View.OnClickListener {

    public boolean isBackEnabled() {
        return true;
    }


    /**
     * 提交意见反馈
     */
    private void submitFeedback() {
        showLoading();
        // onTick is empty, so the 1000 ms interval has no effect; only onFinish after 2000 ms
        // matters.
        CountDownTimer timer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {

            }

            /**
             * 倒计时结束
             */
            @Override
            public void onFinish() {
                dismissProgressDialog();
                Toast.makeText(OpinionActivity.this, "提交成功，谢谢您的反馈！", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        timer.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btCommit:
                // trim makes whitespace-only input count as empty, e.g. three spaces get the
                // Snackbar and no submit.
                if (TextUtils.isEmpty(binding.contentEdit.getEditableText().toString().trim())) {
                    Snackbar.make(binding.contentEdit, "请输入反馈内容", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                submitFeedback();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.showBanner(binding.adLayout, this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.commitButton.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_opinion;
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }


}
