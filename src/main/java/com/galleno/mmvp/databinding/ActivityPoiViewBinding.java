/*
 * Keeps six views of the POI view screen in final public fields: a panorama Button, plus TextViews
 * for back, address, location, name and title. A subclass finds and casts the views. The protected
 * constructor gives the binding component, root and local field count to ViewDataBinding and
 * stores each view, with parameters in alphabetical field order.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPoiViewBinding extends ViewDataBinding {
    @NonNull
    public final Button btPanorama;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    protected ActivityPoiViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btPanorama,
            TextView ivBack,
            TextView tvAddress,
            TextView tvLocation,
            TextView tvName,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btPanorama = btPanorama;
        this.ivBack = ivBack;
        this.tvAddress = tvAddress;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }
}
