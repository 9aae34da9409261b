/*
 * A tip dialog made only through its Builder. The Builder takes the title, message and confirm
 * text up front and collects the optional cancel text, listener and cancelable flag. show()
 * constructs the dialog from those settings and displays it at once. Both button handlers read
 * builder.listener at click time.
 */
package com.galleno.mmvp.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A tip with a confirm button and an optional cancel button, made by its Builder.
 */
public class PermissionTipDialog extends AlertDialog {

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    private PermissionTipDialog(Builder builder) {
        super(builder.context);
        setTitle(builder.title);
        setMessage(builder.message);
        setCancelable(builder.cancelable);
        setButton(BUTTON_POSITIVE, builder.buttonText, (dialog, which) -> builder.listener.onConfirm());
        // The cancel button exists only when a cancel text was set; with none, the dialog has the
        // confirm button alone.
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, (dialog, which) -> builder.listener.onCancel());
        }
    }

    public static class Builder {
        private final Context context;
        private final String title;
        private final String message;
        private final String buttonText;
        private String negativeText;
        private Listener listener;
        /**
         * Defaults to true, so the back key can close the dialog unless setCancelable(false) is
         * called.
         */
        private boolean cancelable = true;

        public Builder(Context context, String title, String message, String buttonText) {
            this.context = context;
            this.title = title;
            this.message = message;
            this.buttonText = buttonText;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Returns the dialog already showing, so the caller can dismiss it later; each call builds
         * a new dialog from the same settings.
         */
        public PermissionTipDialog show() {
            PermissionTipDialog dialog = new PermissionTipDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
