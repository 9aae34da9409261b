/*
 * Holds the world screen's views: four RecyclerViews, four TextViews ending in More, a title
 * TextView, an ImageView, a RelativeLayout, a plain View, an ad LinearLayout and two
 * ConstraintLayouts. The constructor stores each reference once in a final @NonNull field, so the
 * fragment reads them without lookups.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWorldBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;

    @NonNull
    public final RecyclerView guonei;

    @NonNull
    public final RecyclerView guowai;

    @NonNull
    public final RecyclerView hometown;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View searchCard;

    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final ConstraintLayout top;

    @NonNull
    public final TextView tvGuoneiMore;

    @NonNull
    public final TextView tvGuowaiMore;

    @NonNull
    public final TextView tvHometownMore;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVrMore;

    @NonNull
    public final RecyclerView vr;

    /**
     * Fifteen views arrive in alphabetical field order. The four RecyclerViews and five TextViews
     * share types, so a swapped argument still compiles but wires the wrong list or label.
     */
    protected FragmentWorldBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout adLinearLayout,
            RecyclerView guonei,
            RecyclerView guowai,
            RecyclerView hometown,
            ImageView ivBack,
            ConstraintLayout rootLayout,
            View searchCard,
            RelativeLayout searchLayout,
            ConstraintLayout top,
            TextView tvGuoneiMore,
            TextView tvGuowaiMore,
            TextView tvHometownMore,
            TextView tvTitle,
            TextView tvVrMore,
            RecyclerView vr) {
        // localFieldCount passes through to the base class, which uses it to size its tracking of
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.guonei = guonei;
        this.guowai = guowai;
        this.hometown = hometown;
        this.ivBack = ivBack;
        this.rootLayout = rootLayout;
        this.searchCard = searchCard;
        this.searchLayout = searchLayout;
        this.top = top;
        this.tvGuoneiMore = tvGuoneiMore;
        this.tvGuowaiMore = tvGuowaiMore;
        this.tvHometownMore = tvHometownMore;
        this.tvTitle = tvTitle;
        this.tvVrMore = tvVrMore;
        this.vr = vr;
    }
}
