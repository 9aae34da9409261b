/*
 * Gives typed access to four views of the panorama screen: a back TextView, a FrameLayout
 * container, an empty-state TextView and a title TextView. The protected constructor hands the
 * binding component, root and local field count to ViewDataBinding, then keeps each view in a
 * final field.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPoiPanoramaBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivBack;

    @NonNull
    public final FrameLayout panoramaContainer;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvTitle;

    protected ActivityPoiPanoramaBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView ivBack,
            FrameLayout panoramaContainer,
            TextView tvEmpty,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.panoramaContainer = panoramaContainer;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }
}
