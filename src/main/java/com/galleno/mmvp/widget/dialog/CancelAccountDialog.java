/*
 * Asks for the login password and sends it to the backend to delete the current account. On
 * success the dialog dismisses itself and then tells its listener; otherwise it toasts the
 * backend's message and stays up. The constructor declares both buttons with null listeners.
 * onCreate then gives the positive button its own click handler, so a tap does not close the
 * dialog while the request runs.
 */
package com.galleno.mmvp.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.galleno.net.net.InterfaceManager.LoginInterface;

/**
 * Login password, then the account is cancelled on the backend (which logs out); the dialog
 * stays open when the backend refuses.
 */
public class CancelAccountDialog extends AlertDialog {

    public interface OnCancelSuccessListener {
        void onCancelSuccess();
    }

    private OnCancelSuccessListener listener;
    private final EditText password;

    public CancelAccountDialog(Context context) {
        super(context);
        setTitle("注销账号");
        password = new EditText(context);
        password.setHint("请输入登录密码");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setView(password);
        // A null listener here only makes the button appear; getButton returns the button only
        // once the dialog has been created, which is why its real handler is set in onCreate.
        setButton(BUTTON_POSITIVE, "注销", (OnClickListener) null);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The response arrives on the main thread after cancelAccount has already cleared the
        // login on success, so the listener runs in the logged-out state.
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> LoginInterface.cancelAccount(password.getText().toString(), response -> {
            if (response.isSuccess()) {
                dismiss();
                listener.onCancelSuccess();
            } else {
                Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    public void setOnCancelSuccessListener(OnCancelSuccessListener listener) {
        this.listener = listener;
    }
}
