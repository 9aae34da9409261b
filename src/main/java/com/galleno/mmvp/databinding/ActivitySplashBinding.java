/*
 * Keeps final, non-null references to a FrameLayout, an ImageView and two TextViews from one
 * layout. The protected constructor sets them once, and a subclass calls it after finding each
 * view.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adsLayout;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView txtAppName;

    /**
     * Subclasses must pass the views in this parameter order, with tvAppVersion before txtAppName.
     */
    protected ActivitySplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adsLayout,
            ImageView ivIcon,
            TextView tvAppVersion,
            TextView txtAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsLayout = adsLayout;
        this.ivIcon = ivIcon;
        this.tvAppVersion = tvAppVersion;
        this.txtAppName = txtAppName;
    }
}
