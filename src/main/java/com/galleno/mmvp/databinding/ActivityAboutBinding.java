/*
 * Abstract about-screen binding that exposes six views of its layout as public final fields, so
 * callers can reach them without looking them up. The constructor only stores the views it
 * receives from ActivityAboutBindingImpl and forwards the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvKefu;

    @NonNull
    public final TextView tvVersion;

    /**
     * Parameters follow the fields' alphabetical order, and the Impl passes its slots in that same
     * order.
     */
    protected ActivityAboutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout adLinearLayout,
            TextView ivBack,
            ImageView ivIcon,
            TextView tvAppName,
            TextView tvKefu,
            TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.tvAppName = tvAppName;
        this.tvKefu = tvKefu;
        this.tvVersion = tvVersion;
    }
}
