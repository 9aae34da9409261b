/*
 * Holds the me screen's views: two TextViews, an ImageView and nine LinearLayouts, seven of them
 * numbered llSetting1 to llSetting7. FragmentMeBindingImpl resolves them from an inflated root and
 * passes them to the constructor, which stores each in a final @NonNull field for the fragment to
 * use directly.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMeBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivBuyVip;

    @NonNull
    public final LinearLayout llHeadContainer;

    @NonNull
    public final LinearLayout llSetting1;

    @NonNull
    public final LinearLayout llSetting2;

    @NonNull
    public final LinearLayout llSetting3;

    @NonNull
    public final LinearLayout llSetting4;

    @NonNull
    public final LinearLayout llSetting5;

    @NonNull
    public final LinearLayout llSetting6;

    @NonNull
    public final LinearLayout llSetting7;

    @NonNull
    public final TextView tvName;

    /**
     * tvVipType is an ImageView and ivBuyVip a TextView, so the subclass's casts must follow the
     * declared types, not the prefixes.
     */
    @NonNull
    public final ImageView tvVipType;

    /**
     * The seven llSetting parameters share a type, so their order must match the numbered fields.
     */
    protected FragmentMeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView ivBuyVip,
            LinearLayout llHeadContainer,
            LinearLayout llSetting1,
            LinearLayout llSetting2,
            LinearLayout llSetting3,
            LinearLayout llSetting4,
            LinearLayout llSetting5,
            LinearLayout llSetting6,
            LinearLayout llSetting7,
            TextView tvName,
            ImageView tvVipType) {
        super(bindingComponent, root, localFieldCount);
        this.ivBuyVip = ivBuyVip;
        this.llHeadContainer = llHeadContainer;
        this.llSetting1 = llSetting1;
        this.llSetting2 = llSetting2;
        this.llSetting3 = llSetting3;
        this.llSetting4 = llSetting4;
        this.llSetting5 = llSetting5;
        this.llSetting6 = llSetting6;
        this.llSetting7 = llSetting7;
        this.tvName = tvName;
        this.tvVipType = tvVipType;
    }
}
