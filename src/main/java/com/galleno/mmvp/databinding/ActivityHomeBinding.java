/*
 * Abstract binding for the home layout, whose root is a DrawerLayout. It exposes the root together
 * with a FrameLayout and a NavigationView as public final fields, and the constructor only stores
 * the three views given by ActivityHomeBindingImpl.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout fragmentContent;

    @NonNull
    public final NavigationView navView;

    /**
     * drawerLayout is the root view itself, taken from slot 0 of the mapped array.
     */
    protected ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            DrawerLayout drawerLayout,
            FrameLayout fragmentContent,
            NavigationView navView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.fragmentContent = fragmentContent;
        this.navView = navView;
    }
}
