/*
 * Shows the agreement text with setCancelable(false) and routes 同意 to onAgree and 不同意 to onRefuse.
 * The listener is read at click time, so setOnPrivacyListener can be called after construction.
 */
package com.galleno.mmvp.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * First-run notice; it closes only through agree or refuse.
 */
public class PrivacyDialog extends AlertDialog {

    public interface OnPrivacyListener {
        void onAgree();

        void onRefuse();
    }

    private OnPrivacyListener listener;

    public PrivacyDialog(Context context) {
        super(context);
        setTitle("用户协议和隐私政策");
        setMessage("欢迎使用本应用！我们非常重视您的个人信息和隐私保护。请您在使用前仔细阅读《用户协议》和《隐私政策》，点击“同意”即表示您已阅读并同意上述条款。");
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> listener.onAgree());
        setButton(BUTTON_NEGATIVE, "不同意", (dialog, which) -> listener.onRefuse());
    }

    public void setOnPrivacyListener(OnPrivacyListener listener) {
        this.listener = listener;
    }
}
