/*
 * Holds the scenic screen's views: an ad LinearLayout, six TextViews and a ViewPager.
 * FragmentScenicBindingImpl resolves them from an inflated root and hands them to the constructor,
 * which stores each in a final @NonNull field.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentScenicBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;

    /**
     * Filled from the view with id R.id.iv_search, the one id whose spelling differs from its
     * field name.
     */
    @NonNull
    public final TextView ivSearch;

    @NonNull
    public final TextView tvGuonei;

    @NonNull
    public final TextView tvOtherTab;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVR;

    @NonNull
    public final TextView tvWorld;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments follow alphabetical field order. The six TextViews must not be swapped, since the
     * compiler cannot tell them apart.
     */
    protected FragmentScenicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout adContainer,
            TextView ivSearch,
            TextView tvGuonei,
            TextView tvOtherTab,
            TextView tvTitle,
            TextView tvVR,
            TextView tvWorld,
            ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.ivSearch = ivSearch;
        this.tvGuonei = tvGuonei;
        this.tvOtherTab = tvOtherTab;
        this.tvTitle = tvTitle;
        this.tvVR = tvVR;
        this.tvWorld = tvWorld;
        this.viewPager = viewPager;
    }
}
