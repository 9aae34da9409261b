/*
 * Exposes eighteen views of a map layout as final, non-null fields. They are a MapView, an
 * EditText, a RecyclerView, a SmartRefreshLayout, a FrameLayout, three LinearLayouts and ten
 * TextViews. The protected constructor stores each view once. A subclass must find every view and
 * pass them in the declared order, which is alphabetical by field name rather than position in the
 * layout.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.mapapi.map.MapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBaiduMapBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final TextView adTextView;

    /**
     * btnSearch is a TextView here, unlike the Button of the same name in
     * ActivitySearchStreetBinding. Click listeners work on it, but a cast to Button fails.
     */
    @NonNull
    public final TextView btnSearch;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final EditText etSearch;

    /**
     * This field and the other fields whose names start with iv are all TextViews, so ImageView
     * methods are not available on them.
     */
    @NonNull
    public final TextView ivClear;

    @NonNull
    public final TextView ivLocation;

    @NonNull
    public final TextView ivMapType;

    @NonNull
    public final TextView ivPanorama;

    @NonNull
    public final TextView ivScaleIn;

    @NonNull
    public final TextView ivScaleOut;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final LinearLayout panoramaLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout resultListLayout;

    @NonNull
    public final FrameLayout searchResultLayout;

    @NonNull
    public final TextView vipView;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields.
     * FragmentBaiduMapBindingImpl passes 0.
     */
    protected FragmentBaiduMapBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout adLayout,
            TextView adTextView,
            TextView btnSearch,
            TextView emptyView,
            EditText etSearch,
            TextView ivClear,
            TextView ivLocation,
            TextView ivMapType,
            TextView ivPanorama,
            TextView ivScaleIn,
            TextView ivScaleOut,
            MapView mapView,
            LinearLayout panoramaLayout,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            LinearLayout resultListLayout,
            FrameLayout searchResultLayout,
            TextView vipView) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.adTextView = adTextView;
        this.btnSearch = btnSearch;
        this.emptyView = emptyView;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.ivLocation = ivLocation;
        this.ivMapType = ivMapType;
        this.ivPanorama = ivPanorama;
        this.ivScaleIn = ivScaleIn;
        this.ivScaleOut = ivScaleOut;
        this.mapView = mapView;
        this.panoramaLayout = panoramaLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.resultListLayout = resultListLayout;
        this.searchResultLayout = searchResultLayout;
        this.vipView = vipView;
    }
}
