/*
 * Exposes eleven views of the panorama list screen through final public fields. Among them are a
 * search EditText with its button and clear view, a SmartRefreshLayout and a RecyclerView, an
 * empty-state layout with a retry button, and an ad container. The protected constructor forwards
 * the binding component, root and local field count to ViewDataBinding and then stores each view
 * exactly as given.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPanoramaListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final TextView clearImage;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView listDescription;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final Button searchButton;

    @NonNull
    public final LinearLayout searchCard;

    @NonNull
    public final EditText searchEdit;

    /**
     * Parameters run in alphabetical field order, not layout order. Two Buttons and several
     * TextViews and LinearLayouts share types, so passing views in swapped positions would still
     * compile and would only show up as the wrong view at run time.
     */
    protected ActivityPanoramaListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout adLayout,
            TextView clearImage,
            LinearLayout emptyLayout,
            TextView ivBack,
            TextView listDescription,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            Button retryButton,
            Button searchButton,
            LinearLayout searchCard,
            EditText searchEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.clearImage = clearImage;
        this.emptyLayout = emptyLayout;
        this.ivBack = ivBack;
        this.listDescription = listDescription;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.retryButton = retryButton;
        this.searchButton = searchButton;
        this.searchCard = searchCard;
        this.searchEdit = searchEdit;
    }
}
