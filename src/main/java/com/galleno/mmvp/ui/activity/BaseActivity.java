/*
 * Shared activity base. onCreate inflates the layout from getLayoutId through data binding. It
 * then creates an ad manager and registers with EventBus if the overridable switches allow, wires
 * an optional back button, and calls initData then initView. Subclasses can therefore rely on
 * binding and adManager inside those hooks. The class also lazily owns a progress dialog, a
 * loading dialog and a disposable container, which onDestroy releases along with the ad manager
 * and the EventBus registration.
 */
package com.galleno.mmvp.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleno.mmvp.widget.dialog.ConfirmDialog;
import com.galleno.mmvp.widget.dialog.LoadingDialog;
import com.szrongcai.eto.R;
import com.yingyongduoduo.ad.AdManager;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {


    /**
     * Set in onCreate from the layout id, and null before that.
     */
    public V binding;

    private ProgressDialog progressDialog;
    private LoadingDialog loadingDialog;
    /**
     * Null unless isAdEnabled returns true. Subclasses that call it in onResume must enable ads.
     */
    public AdManager adManager;
    public CompositeDisposable compositeDisposable;
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Reuses one dialog and updates its title, message and cancelability on every call. The dialog
     * is shown only when it is not already visible and the activity is not finishing.
     */
    protected synchronized void showProgressDialog(String title, String message, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }
    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        // The same guard as the progress dialog: no show while finishing, and no second show of a
        // visible dialog.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
    /**
     * Dropping the reference makes the next showProgressDialog build a new dialog. A loading
     * dialog still showing is dismissed too, so no dialog outlives the activity.
     */
    protected void releaseDialogs() {
        // Dismisses before dropping the reference, so no visible progress dialog is left without a
        // handle to close it.
        dismissProgressDialog();
        progressDialog = null;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    /**
     * Created on first use, so activities that never subscribe allocate nothing. onDestroy
     * disposes it.
     */
    public CompositeDisposable getCompositeDisposable(){
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }
    protected void dismissProgressDialog(){
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A process-wide AppCompat switch that lets vector drawables load through resources. It is
        // set before this layout is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        if (useImmersiveMode()) {
            // The translucent status flag is added before the layout is set, letting content draw
            // under the status bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Inflates the layout and makes it the content view. Every later step, including
        // setupBackButton's findViewById, needs this to have run.
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));

        if (savedInstanceState != null) {
            // This key is removed only after super.onCreate has already run with the bundle
            // intact.
            savedInstanceState.remove("androidx.fragment.app.Fragment");
        }

        if (isAdEnabled()){
            adManager = new AdManager();
        }

        setupBackButton();
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (isEventBusEnabled()&&!EventBus.getDefault().isRegistered(BaseActivity.this)) {
            EventBus.getDefault().register(BaseActivity.this);
        }

        // initData runs before initView. Both run after binding, adManager and the back button are
        // set up.
        initData();
        initView();
    }

    protected abstract int getLayoutId(Bundle savedInstanceState);
    @Override
    protected void onDestroy() {
        // Pending subscriptions are disposed first, before the rest of the teardown.
        if(compositeDisposable!=null){
            compositeDisposable.dispose();
        }
        super.onDestroy();
        releaseDialogs();
        if (adManager != null) {
            adManager.destroy();
        }
        // Unregisters only if registered, mirroring the guarded registration in onCreate.
        if (isEventBusEnabled() && EventBus.getDefault().isRegistered(BaseActivity.this)) {
            EventBus.getDefault().unregister(BaseActivity.this);
        }
    }
    public void setupBackButton() {
        View backButton = findViewById(R.id.ivBack);
        if (backButton != null) {
            // Only layouts that contain an ivBack view get this handler, and tapping it finishes
            // the activity.
            backButton.setOnClickListener(this::onBackClick);
        }
    }

    @Override
    public void setTitle(CharSequence title) {

    }

    public void initData() {
    }

    public boolean isEventBusEnabled() {
        return false;
    }
    public boolean isAdEnabled() {
        return false;
    }
    public boolean useImmersiveMode() {
        return false;
    }
    public void initView() {
    }
    protected void showDialog(String title, String contentText, ConfirmDialog.Callback confirmCallback) {
        // Empty button labels make showDialogWithButtons keep the dialog's own default texts.
        showDialogWithButtons(title, contentText, "", "", confirmCallback);
    }

    protected void showDialogWithButtons(String title, String contentText,
                                         String cancel, String confirm, ConfirmDialog.Callback confirmCallback) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        // Null or empty labels are skipped, so the ConfirmDialog defaults stay in place.
        if (!TextUtils.isEmpty(cancel)) {
            dialog.setCancelText(cancel);
        }
        if (!TextUtils.isEmpty(confirm)) {
            dialog.setConfirmText(confirm);
        }
        dialog.setTitleText(title);
        dialog.setContentText(contentText);
        dialog.setCallback(confirmCallback);
        dialog.show();
    }
    protected void showLoading() {
        // Not cancelable, so it stays up until dismissProgressDialog or releaseDialogs runs.
        showProgressDialog("", "加载中...", false);
    }


}
