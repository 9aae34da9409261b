/*
 * Holds three views of the scenic list layout: an ad LinearLayout, a RecyclerView and a
 * SmartRefreshLayout. The refresh layout takes its header and footer from the defaults that
 * AppInitializer sets.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentScenicListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A subclass must resolve the views from the root and pass them in this alphabetical order.
     */
    protected FragmentScenicListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout adLinearLayout,
            RecyclerView recyclerview,
            SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
    }
}
