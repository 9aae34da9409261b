/*
 * Holds final, non-null references to four views of one layout: a LinearLayout, a Button, an
 * ImageView and a TextView. The protected constructor stores each once, so callers read fields
 * instead of searching by id.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;

    @NonNull
    public final Button btShare;

    @NonNull
    public final ImageView imageView;

    /**
     * A TextView, so treating it as an ImageView would fail the cast.
     */
    @NonNull
    public final TextView ivBack;

    protected ActivityShareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout adLinearLayout,
            Button btShare,
            ImageView imageView,
            TextView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.btShare = btShare;
        this.imageView = imageView;
        this.ivBack = ivBack;
    }
}
