/*
 * Base for data-bound fragments that inflates the layout once and keeps it in rootView, so a later
 * onCreateView returns the same view and binding instead of inflating again. Subclasses supply the
 * layout id and can opt into an ad manager or EventBus registration through usesAd and
 * usesEventBus. onViewCreated then calls initData, initView and setup in that order each time the
 * view is attached. The class holds a progress dialog, a loading dialog, a disposable container
 * and the ad manager, and onDestroy releases all four.
 */
package com.galleno.mmvp.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.galleno.mmvp.widget.dialog.ConfirmDialog;
import com.galleno.mmvp.widget.dialog.LoadingDialog;
import com.yingyongduoduo.ad.AdManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {
    public Context context;
    private ProgressDialog progressDialog;
    private LoadingDialog loadingDialog;
    public V binding;
    public CompositeDisposable disposables;
    public View rootView;
    public AdManager adManager;

    /**
     * The container is created lazily. onDestroy disposes it and sets it to null, so a later call
     * starts a new one.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Dropping the dialog after dismissing it makes the next showProgress build a fresh one
     * against the current view's context.
     */
    protected void resetProgress() {
        dismissProgress();
        progressDialog = null;
    }

    protected void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            // Reuse the cached view, detaching it from its previous parent first
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        } else {
            // Inflation, binding, ad manager creation and EventBus registration happen only on the
            // first call. The isRegistered check stops a second register, which EventBus rejects
            // for an already registered subscriber.
            rootView = inflater.inflate(getLayoutId(inflater, container, savedInstanceState), container, false);
            binding  = DataBindingUtil.bind(rootView);
            if (usesAd()) {
                adManager = new AdManager();
            }
            if (usesEventBus()) {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            }
        }
        // context is refreshed on every call, so it refers to the activity the fragment is
        // currently attached to.
        context = getActivity();
        // Returns the root of the binding made from rootView, so the cached view is the one that
        // gets attached.
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetProgress();
        // A loading dialog still showing would outlive the fragment and hold its activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Disposing cancels every subscription added through addDisposable. Nulling the field lets
        // addDisposable start over.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        if (adManager != null) {
            adManager.destroy();
            adManager = null;
        }
        if (usesEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These hooks run on every view creation, including when a cached rootView is reused, so
        // subclass setup code runs again then.
        initData(savedInstanceState);
        initView();
        setup();
    }

    public boolean usesEventBus() {
        return false;
    }

    /**
     * Empty or null button texts leave the dialog's own button labels unchanged, while title and
     * content are always set. Needs context, so call it only after onCreateView.
     */
    protected void showConfirmDialog(String title, String content, String positiveText, String negetiveText,
                                     ConfirmDialog.Callback callback) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        if (!TextUtils.isEmpty(positiveText)) {
            dialog.setConfirmText(positiveText);
        }
        if (!TextUtils.isEmpty(negetiveText)) {
            dialog.setCancelText(negetiveText);
        }
        dialog.setTitleText(title);
        dialog.setContentText(content);
        dialog.setCallback(callback);
        dialog.show();
    }

    protected void showDefaultProgress() {
        showProgress("", "加载中...", false);
    }

    /**
     * Must follow onCreateView because the dialog is built from rootView's context. An existing
     * dialog gets the new title, message and cancelable flag, and show is skipped if it is already
     * visible.
     */
    protected synchronized void showProgress(String title, String msg, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(rootView.getContext());
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing before onCreateView has set context. The dialog is created once and shown only
     * when not already visible.
     */
    protected void showLoadingDialog() {
        if (context == null) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void setup() {
    }

    public boolean usesAd() {
        return false;
    }
}
