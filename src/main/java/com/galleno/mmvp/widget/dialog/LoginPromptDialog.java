/*
 * Collects a user name and password and sends them to login or register through LoginInterface.
 * The outcome comes back later as an AutoLoginEvent on EventBus, not as a callback. The dialog is
 * subscribed only between onStart and onStop, so it handles only events posted while it is
 * started, including one from loadConfigs. On success it dismisses and tells its listener; on
 * failure it toasts the message and stays open for another try.
 */
package com.galleno.mmvp.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galleno.net.net.InterfaceManager.LoginInterface;
import com.galleno.net.net.event.AutoLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * User name and password; 登录 or 注册 goes to the backend and the dialog stays open until the
 * AutoLoginEvent tells success.
 */
public class LoginPromptDialog extends AlertDialog {

    public interface OnLoginListener {
        void onLogin();
    }

    private OnLoginListener listener;
    private final EditText userName;
    private final EditText password;

    public LoginPromptDialog(Context context) {
        super(context);
        setTitle("登录");
        userName = new EditText(context);
        userName.setHint("请输入用户名");
        password = new EditText(context);
        password.setHint("请输入密码");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(userName);
        layout.addView(password);
        setView(layout);
        setButton(BUTTON_POSITIVE, "登录", (OnClickListener) null);
        setButton(BUTTON_NEUTRAL, "注册", (OnClickListener) null);
        // All three buttons are declared with null listeners; 取消 keeps the default dismiss, while
        // 登录 and 注册 get their handlers in onCreate.
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Own click listeners keep the dialog open while the request runs.
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> LoginInterface.Login(userName.getText().toString(), password.getText().toString()));
        getButton(BUTTON_NEUTRAL).setOnClickListener(v -> LoginInterface.register(userName.getText().toString(), password.getText().toString()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop; ThreadMode.MAIN on the subscriber
        // means the dismiss and toast run on the main thread even though enter posts from a
        // network thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(AutoLoginEvent event) {
        // isSuccess is true only when both the config load and the login or register request
        // succeeded, as combined in InterfaceManager's enter.
        if (event.isSuccess()) {
            dismiss();
            listener.onLogin();
        } else {
            Toast.makeText(getContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void setOnLoginListener(OnLoginListener listener) {
        this.listener = listener;
    }
}
