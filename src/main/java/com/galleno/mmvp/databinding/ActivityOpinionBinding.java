/*
 * Gives typed access to four views of the opinion screen, held in final public fields: a
 * LinearLayout, a Button, an EditText and a TextView. A subclass finds the views and hands them to
 * the protected constructor, which first passes the binding component, root and local field count
 * to ViewDataBinding and then stores each view.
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

public abstract class ActivityOpinionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final Button commitButton;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final TextView ivBack;

    protected ActivityOpinionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout adLayout,
            Button commitButton,
            EditText contentEdit,
            TextView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.commitButton = commitButton;
        this.contentEdit = contentEdit;
        this.ivBack = ivBack;
    }
}
