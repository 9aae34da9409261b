/*
 * Abstract binding for the hometown list layout that exposes twelve of its views as public final
 * fields. They include a search EditText with clear and search controls, a SmartRefreshLayout and
 * a RecyclerView, an empty view with a retry Button, and title and hint text views. The
 * constructor stores the views passed by ActivityHometownListBindingImpl and forwards the binding
 * component, root and field count to ViewDataBinding.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityHometownListBinding extends ViewDataBinding {
    @NonNull
    public final Button btRetry;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView findHometownHint;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView ivClear;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView tvFindHometown;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow the case-sensitive alphabetical order of the field names, which is why
     * btRetry precedes btnSearch. The Impl's casts use the same order.
     */
    protected ActivityHometownListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btRetry,
            Button btnSearch,
            LinearLayout emptyView,
            EditText etSearch,
            TextView findHometownHint,
            TextView ivBack,
            TextView ivClear,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            RelativeLayout titleBar,
            TextView tvFindHometown,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btRetry = btRetry;
        this.btnSearch = btnSearch;
        this.emptyView = emptyView;
        this.etSearch = etSearch;
        this.findHometownHint = findHometownHint;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.tvFindHometown = tvFindHometown;
        this.tvTitle = tvTitle;
    }
}
