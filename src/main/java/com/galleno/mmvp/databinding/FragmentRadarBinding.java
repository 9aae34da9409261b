/*
 * Holds the radar screen's views: a RadarView from com.galleno.mmvp.widget, an ad LinearLayout and
 * five TextViews. FragmentRadarBindingImpl finds them in an inflated root and passes them to the
 * constructor, which keeps each in a final @NonNull field.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galleno.mmvp.widget.RadarView;

public abstract class FragmentRadarBinding extends ViewDataBinding {
    @NonNull
    public final TextView accuracyText;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final TextView headingText;

    @NonNull
    public final TextView locateView;

    /**
     * The only custom view type in this binding; the subclass casts slot 2 to it.
     */
    @NonNull
    public final RadarView radarView;

    @NonNull
    public final TextView satelliteCountText;

    @NonNull
    public final TextView satelliteLegend;

    /**
     * Parameter order is alphabetical by field name. The five TextViews must stay in this order,
     * or text would land in the wrong view.
     */
    protected FragmentRadarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView accuracyText,
            LinearLayout adContainer,
            TextView headingText,
            TextView locateView,
            RadarView radarView,
            TextView satelliteCountText,
            TextView satelliteLegend) {
        super(bindingComponent, root, localFieldCount);
        this.accuracyText = accuracyText;
        this.adContainer = adContainer;
        this.headingText = headingText;
        this.locateView = locateView;
        this.radarView = radarView;
        this.satelliteCountText = satelliteCountText;
        this.satelliteLegend = satelliteLegend;
    }
}
