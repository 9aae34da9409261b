/*
 * Exposes fourteen views of the address search screen in final public fields. They include a
 * search EditText with its button and clear view, two tab TextViews, a ViewPager, a
 * SmartRefreshLayout with a RecyclerView, an empty layout, several containers and an ad layout.
 * The protected constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores each view exactly as it was handed in.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchAddressBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;

    @NonNull
    public final TextView btTab1;

    @NonNull
    public final TextView btTab2;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView ivClear;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout scenicLayout;

    @NonNull
    public final FrameLayout searchLayout;

    @NonNull
    public final LinearLayout searchResultLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters run in field name order. Four LinearLayouts and four TextViews share types here,
     * so an argument in the wrong position still compiles and only shows up as the wrong view at
     * run time.
     */
    protected ActivitySearchAddressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout adLinearLayout,
            TextView btTab1,
            TextView btTab2,
            Button btnSearch,
            EditText etSearch,
            TextView ivBack,
            TextView ivClear,
            LinearLayout llEmpty,
            RecyclerView recyclerview,
            SmartRefreshLayout refreshLayout,
            LinearLayout scenicLayout,
            FrameLayout searchLayout,
            LinearLayout searchResultLayout,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.btTab1 = btTab1;
        this.btTab2 = btTab2;
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.llEmpty = llEmpty;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
        this.scenicLayout = scenicLayout;
        this.searchLayout = searchLayout;
        this.searchResultLayout = searchResultLayout;
        this.viewPager = viewPager;
    }
}
