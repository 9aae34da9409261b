/*
 * Abstract binding for a layout with a title bar, a title, a FrameLayout content area and an ad
 * LinearLayout, exposing five views as public final fields. Its constructor stores the views
 * supplied by ActivityContentBlackBindingImpl and forwards the binding component, root and field
 * count to ViewDataBinding.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityContentBlackBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;

    @NonNull
    public final FrameLayout fragmentContent;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * View parameters come in alphabetical field order, which matches the order of the Impl's
     * casts.
     */
    protected ActivityContentBlackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout adLinearLayout,
            FrameLayout fragmentContent,
            TextView ivBack,
            RelativeLayout titleBar,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.fragmentContent = fragmentContent;
        this.ivBack = ivBack;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
    }
}
