/*
 * Holds typed references to the home screen's views: a Baidu MapView, a RelativeLayout, eight
 * TextViews and seven LinearLayouts. The abstract class fixes the field set and the constructor
 * signature, and FragmentHomeBindingImpl resolves the views from an inflated root and passes them
 * in. Each field is final and marked @NonNull, so the fragment can use them without lookups or
 * null checks once the subclass has mapped every id.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.baidu.mapapi.map.MapView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;

    /**
     * The iv-prefixed fields are typed TextView, not ImageView, so any cast that fills them must
     * follow the declared type.
     */
    @NonNull
    public final TextView ivLocation;

    @NonNull
    public final TextView ivMap;

    @NonNull
    public final TextView ivMapType;

    @NonNull
    public final TextView ivMenu;

    @NonNull
    public final TextView ivPanorama;

    @NonNull
    public final TextView ivScaleIn;

    @NonNull
    public final TextView ivScaleOut;

    @NonNull
    public final LinearLayout llChina;

    @NonNull
    public final LinearLayout llHometown;

    @NonNull
    public final LinearLayout llLists;

    @NonNull
    public final LinearLayout llPanorama;

    @NonNull
    public final LinearLayout llVR;

    @NonNull
    public final LinearLayout llWorld;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final TextView tvInfoText;

    /**
     * Parameters come in alphabetical field order, not layout order. Several share a type, so a
     * swapped argument still compiles but binds the wrong view.
     */
    protected FragmentHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout adContainer,
            TextView ivLocation,
            TextView ivMap,
            TextView ivMapType,
            TextView ivMenu,
            TextView ivPanorama,
            TextView ivScaleIn,
            TextView ivScaleOut,
            LinearLayout llChina,
            LinearLayout llHometown,
            LinearLayout llLists,
            LinearLayout llPanorama,
            LinearLayout llVR,
            LinearLayout llWorld,
            MapView mapView,
            RelativeLayout rlSearch,
            TextView tvInfoText) {
        // localFieldCount is the number of observable fields the base class tracks; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.ivLocation = ivLocation;
        this.ivMap = ivMap;
        this.ivMapType = ivMapType;
        this.ivMenu = ivMenu;
        this.ivPanorama = ivPanorama;
        this.ivScaleIn = ivScaleIn;
        this.ivScaleOut = ivScaleOut;
        this.llChina = llChina;
        this.llHometown = llHometown;
        this.llLists = llLists;
        this.llPanorama = llPanorama;
        this.llVR = llVR;
        this.llWorld = llWorld;
        this.mapView = mapView;
        this.rlSearch = rlSearch;
        this.tvInfoText = tvInfoText;
    }
}
