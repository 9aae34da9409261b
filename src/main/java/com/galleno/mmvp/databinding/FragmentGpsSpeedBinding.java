/*
 * Holds final, non-null references to six views of one layout: a SpeedView from
 * com.galleno.mmvp.widget and five TextViews. The protected constructor stores them once, in the
 * order its parameters list them.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galleno.mmvp.widget.SpeedView;

public abstract class FragmentGpsSpeedBinding extends ViewDataBinding {
    @NonNull
    public final TextView altitudeText;

    @NonNull
    public final TextView currentSpeedText;

    @NonNull
    public final TextView latitudeText;

    @NonNull
    public final TextView longitudeText;

    @NonNull
    public final TextView maxSpeedText;

    /**
     * The view found for this id must be a SpeedView or a subclass, or the cast in the subclass
     * fails.
     */
    @NonNull
    public final SpeedView speedView;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged. FragmentGpsSpeedBindingImpl passes
     * 0.
     */
    protected FragmentGpsSpeedBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView altitudeText,
            TextView currentSpeedText,
            TextView latitudeText,
            TextView longitudeText,
            TextView maxSpeedText,
            SpeedView speedView) {
        super(bindingComponent, root, localFieldCount);
        this.altitudeText = altitudeText;
        this.currentSpeedText = currentSpeedText;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
        this.maxSpeedText = maxSpeedText;
        this.speedView = speedView;
    }
}
