/*
 * Gives nine views of one layout as final, non-null fields: a CompassView from
 * com.galleno.mmvp.widget, a LinearLayout and seven TextViews. The protected constructor copies
 * each argument into its field once. Subclasses must supply the views in the declared parameter
 * order.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galleno.mmvp.widget.CompassView;

public abstract class FragmentCompassBinding extends ViewDataBinding {
    @NonNull
    public final TextView accuracyText;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final TextView addressText;

    /**
     * The cast into this field fails if the layout uses a class other than CompassView or a
     * subclass for this id.
     */
    @NonNull
    public final CompassView compassView;

    @NonNull
    public final TextView latitudeText;

    /**
     * locateView is a TextView, like the other text fields here.
     */
    @NonNull
    public final TextView locateView;

    @NonNull
    public final TextView longitudeText;

    @NonNull
    public final TextView satelliteCountText;

    @NonNull
    public final TextView usedSatelliteText;

    /**
     * localFieldCount goes straight to ViewDataBinding. FragmentCompassBindingImpl passes 0.
     */
    protected FragmentCompassBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView accuracyText,
            LinearLayout adContainer,
            TextView addressText,
            CompassView compassView,
            TextView latitudeText,
            TextView locateView,
            TextView longitudeText,
            TextView satelliteCountText,
            TextView usedSatelliteText) {
        super(bindingComponent, root, localFieldCount);
        this.accuracyText = accuracyText;
        this.adContainer = adContainer;
        this.addressText = addressText;
        this.compassView = compassView;
        this.latitudeText = latitudeText;
        this.locateView = locateView;
        this.longitudeText = longitudeText;
        this.satelliteCountText = satelliteCountText;
        this.usedSatelliteText = usedSatelliteText;
    }
}
