/*
 * A fixed two-button prompt saying a feature needs VIP; the positive button starts PayVipActivity
 * from the constructor's context, and the negative button only closes the dialog.
 */
package com.galleno.mmvp.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.galleno.mmvp.ui.activity.PayVipActivity;

/**
 * Shown where a VIP-only feature is refused; its button opens PayVipActivity.
 */
public class LoadingDialog extends AlertDialog {

    public LoadingDialog(Context context) {
        super(context);
        setTitle("提示");
        setMessage("该功能需要开通VIP");
        setButton(BUTTON_POSITIVE, "开通VIP", (dialog, which) ->
                context.startActivity(new Intent(context, PayVipActivity.class)));
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }
}
