/*
 * Holds final, non-null references to eleven views of one layout: a Button, an EditText, a
 * Spinner, a RecyclerView, a SmartRefreshLayout, three LinearLayouts and three TextViews. The
 * protected constructor stores each view once, so a subclass must find every view before calling
 * it. After that, callers read these fields directly instead of looking views up by id.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchStreetBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final LinearLayout hometownLayout;

    @NonNull
    public final RecyclerView hometownRecyclerview;

    @NonNull
    public final SmartRefreshLayout hometownRefreshLayout;

    /**
     * This is a TextView, as is ivClear, so code that casts it to ImageView would fail.
     */
    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView ivClear;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView tvSearchTips;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks.
     * ActivitySearchStreetBindingImpl passes 0.
     */
    protected ActivitySearchStreetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout adLinearLayout,
            Button btnSearch,
            EditText etSearch,
            LinearLayout hometownLayout,
            RecyclerView hometownRecyclerview,
            SmartRefreshLayout hometownRefreshLayout,
            TextView ivBack,
            TextView ivClear,
            LinearLayout llEmpty,
            Spinner spinner,
            TextView tvSearchTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.hometownLayout = hometownLayout;
        this.hometownRecyclerview = hometownRecyclerview;
        this.hometownRefreshLayout = hometownRefreshLayout;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.llEmpty = llEmpty;
        this.spinner = spinner;
        this.tvSearchTips = tvSearchTips;
    }
}
