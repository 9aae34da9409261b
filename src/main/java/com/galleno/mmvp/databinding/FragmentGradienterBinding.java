/*
 * Holds final, non-null references to a LevelView from com.galleno.mmvp.widget and two TextViews
 * from one layout. The protected constructor stores each view once.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galleno.mmvp.widget.LevelView;

public abstract class FragmentGradienterBinding extends ViewDataBinding {
    @NonNull
    public final LevelView levelView;

    @NonNull
    public final TextView xAngleText;

    @NonNull
    public final TextView yAngleText;

    /**
     * A subclass must pass levelView, xAngleText and yAngleText in this order. localFieldCount
     * goes unchanged to ViewDataBinding.
     */
    protected FragmentGradienterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LevelView levelView,
            TextView xAngleText,
            TextView yAngleText) {
        super(bindingComponent, root, localFieldCount);
        this.levelView = levelView;
        this.xAngleText = xAngleText;
        this.yAngleText = yAngleText;
    }
}
