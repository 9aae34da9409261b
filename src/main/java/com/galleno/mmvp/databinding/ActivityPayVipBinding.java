/*
 * Holds five views of the VIP payment screen in final public fields: a pay Button, a RecyclerView,
 * and TextViews for back, result and title. The protected constructor passes the binding
 * component, root and local field count to ViewDataBinding, then stores the views in parameter
 * order, which is not their layout order.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPayVipBinding extends ViewDataBinding {
    @NonNull
    public final Button btPay;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvTitle;

    protected ActivityPayVipBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btPay,
            TextView ivBack,
            RecyclerView recyclerView,
            TextView tvResult,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btPay = btPay;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvResult = tvResult;
        this.tvTitle = tvTitle;
    }
}
