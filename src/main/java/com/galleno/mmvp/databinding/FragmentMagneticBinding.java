/*
 * Holds typed references to the magnetic screen's views: an ad LinearLayout, an ImageView, a
 * NumberProgressBar from com.galleno.mmvp.widget and seven TextViews. FragmentMagneticBindingImpl
 * finds the views in an inflated root and passes them to the constructor, which stores each in a
 * final @NonNull field.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galleno.mmvp.widget.NumberProgressBar;

public abstract class FragmentMagneticBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final ImageView img;

    @NonNull
    public final NumberProgressBar numberProgressbar;

    @NonNull
    public final TextView tab;

    @NonNull
    public final TextView tvMax;

    @NonNull
    public final TextView tvMin;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvX;

    @NonNull
    public final TextView tvY;

    @NonNull
    public final TextView tvZ;

    /**
     * Parameters follow alphabetical field order. Seven of them are TextViews, so passing those
     * out of order still compiles but binds the wrong view.
     */
    protected FragmentMagneticBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout adContainer,
            ImageView img,
            NumberProgressBar numberProgressbar,
            TextView tab,
            TextView tvMax,
            TextView tvMin,
            TextView tvTips,
            TextView tvX,
            TextView tvY,
            TextView tvZ) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.img = img;
        this.numberProgressbar = numberProgressbar;
        this.tab = tab;
        this.tvMax = tvMax;
        this.tvMin = tvMin;
        this.tvTips = tvTips;
        this.tvX = tvX;
        this.tvY = tvY;
        this.tvZ = tvZ;
    }
}
