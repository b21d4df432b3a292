/*
 * Exposes the dialog_withdraw_success_new views as typed final fields: the amount, the pay type
 * label, two lines of text and the cancel and confirm buttons. Every inflate and bind overload
 * reaches ViewDataBinding with this layout's id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and the result is cast to this type.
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
 * Binding for the dialog_withdraw_success_new layout: the views its dialog fills, no variables.
 */
@SuppressWarnings("all")
public abstract class DialogWithdrawSuccessNewBinding extends ViewDataBinding {
    @NonNull public final android.widget.TextView moneyTv;
    @NonNull public final android.widget.TextView payTypeLabel;
    @NonNull public final android.widget.TextView taskText;
    @NonNull public final android.widget.TextView subtitleText;
    @NonNull public final android.widget.TextView cancelButton;
    @NonNull public final android.widget.TextView confirmButton;

    /**
     * All six views are TextViews, so only the parameter order ties each field to its slot from 1
     * to 6. Swapping two arguments compiles but crosses the views.
     */
    protected DialogWithdrawSuccessNewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.TextView moneyTv, android.widget.TextView payTypeLabel, android.widget.TextView taskText, android.widget.TextView subtitleText, android.widget.TextView cancelButton, android.widget.TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyTv = moneyTv;
        this.payTypeLabel = payTypeLabel;
        this.taskText = taskText;
        this.subtitleText = subtitleText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // The binding is looked up by R.layout.dialog_withdraw_success_new. The cast holds because
        // the withdraw module's mapper returns DialogWithdrawSuccessNewBindingImpl for that id.
        return (DialogWithdrawSuccessNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_success_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root's layout attributes are not resolved and the view is
        // left unattached for the caller.
        return (DialogWithdrawSuccessNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_success_new, null, false, bindingComponent);
    }

    public static DialogWithdrawSuccessNewBinding bind(@NonNull View view) {
        // Shortcut for binding with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawSuccessNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Succeeds only for the root view of this layout while it still holds its layout tag; any
        // other view makes the mapper throw.
        return (DialogWithdrawSuccessNewBinding)bind(bindingComponent, view, R.layout.dialog_withdraw_success_new);
    }
}
