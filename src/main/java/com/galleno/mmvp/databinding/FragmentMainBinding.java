/*
 * Holds the main screen's two bound views, a BottomNavigationView and a TextView, which
 * FragmentMainBindingImpl sets once through the constructor.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final TextView ivBack;

    /**
     * bottomNavigation comes before ivBack here, matching alphabetical order rather than the slot
     * order.
     */
    protected FragmentMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            BottomNavigationView bottomNavigation,
            TextView ivBack) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.ivBack = ivBack;
    }
}
