/*
 * Data binding for the world fragment layout. A 15-slot array holds the search card, the title bar
 * and its parts, four section lists with their "more" labels, and the ad container. The
 * constructor hands these to the superclass in the order its parameters expect. The root (slot 0)
 * and the search layout (slot 1) have no entries in the id table. One dirty flag is set by
 * invalidateAll and reset by executeBindings, and no variables are bound.
 */
package com.galleno.mmvp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.szrongcai.eto.R;

public class FragmentWorldBindingImpl extends FragmentWorldBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 2 because 0 and 1 belong to the root and the search layout. The highest
        // slot, 14, sets the array size of 15 that the public constructor requests.
        sViewsWithIds.put(R.id.searchCard, 2);
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tv_vr_more, 6);
        sViewsWithIds.put(R.id.vr, 7);
        sViewsWithIds.put(R.id.tv_guonei_more, 8);
        sViewsWithIds.put(R.id.guonei, 9);
        sViewsWithIds.put(R.id.tv_guowai_more, 10);
        sViewsWithIds.put(R.id.guowai, 11);
        sViewsWithIds.put(R.id.tv_hometown_more, 12);
        sViewsWithIds.put(R.id.hometown, 13);
        sViewsWithIds.put(R.id.adLinearLayout, 14);
    }

    public FragmentWorldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWorldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, not slot order. For
        // example, the ad container comes first from slot 14, and the first list comes from slot
        // 9.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Only the two views without id entries have their tags cleared after mapping.
        this.rootLayout.setTag(null);
        this.searchLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a full rebind, and requestRebind schedules executeBindings to
                // clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
