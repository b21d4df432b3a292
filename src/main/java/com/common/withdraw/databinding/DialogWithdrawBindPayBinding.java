/*
 * Exposes the dialog_withdraw_bind_pay views as typed final fields and offers inflate and bind
 * entry points that go through the binding library. Each overload without a component passes in
 * DataBindingUtil.getDefaultComponent(). The downcasts hold because the withdraw module's mapper
 * returns DialogWithdrawBindPayBindingImpl for this layout id.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

/**
 * Binding for the dialog_withdraw_bind_pay layout: the views its dialog looks up, no variables.
 */
@SuppressWarnings("all")
public abstract class DialogWithdrawBindPayBinding extends ViewDataBinding {
    @NonNull public final android.widget.ImageView icon;
    @NonNull public final android.widget.TextView title;
    @NonNull public final android.widget.TextView content;
    @NonNull public final android.widget.TextView cancelBtn;
    @NonNull public final android.widget.TextView confirmBtn;

    /**
     * The subclass passes the views it found by id, in parameter order. _localFieldCount is the
     * number of observable fields the binding watches.
     */
    protected DialogWithdrawBindPayBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.ImageView icon, android.widget.TextView title, android.widget.TextView content, android.widget.TextView cancelBtn, android.widget.TextView confirmBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
    }
    @NonNull
    public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.dialog_withdraw_bind_pay and obtains the binding for
        // that layout id. When attachToRoot is true, the new view is added to root straight away.
        return (DialogWithdrawBindPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_bind_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the root's layout attributes are not resolved against one. The view is
        // returned unattached, for the caller to place.
        return (DialogWithdrawBindPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_bind_pay, null, false, bindingComponent);
    }
    public static DialogWithdrawBindPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogWithdrawBindPayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of this layout and still carry its layout tag; otherwise the
        // mapper throws.
        return (DialogWithdrawBindPayBinding)bind(bindingComponent, view, R.layout.dialog_withdraw_bind_pay);
    }
}
