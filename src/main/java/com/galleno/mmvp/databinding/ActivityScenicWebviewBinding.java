/*
 * Gives typed access to three views of the scenic web screen: a back TextView, a title TextView
 * and a WebView. The protected constructor stores them in final public fields after passing the
 * binding component, root and local field count to ViewDataBinding.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityScenicWebviewBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webView;

    protected ActivityScenicWebviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView ivBack,
            TextView tvTitle,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }
}
