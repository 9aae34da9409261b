/*
 * A two-button prompt whose buttons forward to one Callback; the title and both button texts start
 * with defaults and can each be replaced before the dialog is shown.
 */
package com.galleno.mmvp.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Title, message and two buttons; defaults are "提示", "确定" and "取消".
 */
public class ConfirmDialog extends AlertDialog {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    private Callback callback;

    public ConfirmDialog(Context context) {
        super(context);
        setTitle("提示");
        setConfirmText("确定");
        setCancelText("取消");
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setContentText(String content) {
        setMessage(content);
    }

    public void setConfirmText(String text) {
        // Each call re-registers the positive button, and the lambda reads callback only when
        // clicked, so setCallback may come after the constructor's defaults.
        setButton(BUTTON_POSITIVE, text, (dialog, which) -> callback.onConfirm());
    }

    public void setCancelText(String text) {
        setButton(BUTTON_NEGATIVE, text, (dialog, which) -> callback.onCancel());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
