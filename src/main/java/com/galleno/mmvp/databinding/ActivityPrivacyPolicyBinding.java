/*
 * Holds three TextViews of the privacy policy screen, for back, content and title, in final public
 * fields. The protected constructor fills them after passing the binding component, root and local
 * field count to ViewDataBinding.
 */
package com.galleno.mmvp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    protected ActivityPrivacyPolicyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView ivBack,
            TextView tvContent,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
