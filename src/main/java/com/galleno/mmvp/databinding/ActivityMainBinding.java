/*
 * Abstract binding for the main layout that exposes a FrameLayout fragmentContent and a
 * BottomNavigationView as public final fields. The constructor stores the two views from
 * ActivityMainBindingImpl and forwards the rest to ViewDataBinding.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContent;

    @NonNull
    public final BottomNavigationView navigationView;

    /**
     * The root view is not a field here; the Impl keeps it privately.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FrameLayout fragmentContent,
            BottomNavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContent = fragmentContent;
        this.navigationView = navigationView;
    }
}
