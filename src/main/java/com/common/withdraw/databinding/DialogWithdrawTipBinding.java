/*
 * Exposes the dialog_withdraw_tip views as typed final fields: title and message text, a close
 * image and a confirm button. The inflate and bind entry points all reach ViewDataBinding with
 * this layout's id, and the overloads without a component argument pass in
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for the dialog_withdraw_tip layout: the views its dialog looks up, no variables.
 */
@SuppressWarnings("all")
public abstract class DialogWithdrawTipBinding extends ViewDataBinding {
    @NonNull public final android.widget.TextView titleText;
    @NonNull public final android.widget.TextView messageText;
    @NonNull public final android.widget.ImageView closeButton;
    @NonNull public final android.widget.TextView confirmButton;

    /**
     * The parameters arrive in the order of slots 1 to 4 of the Impl's bindings array, and each is
     * stored exactly once.
     */
    protected DialogWithdrawTipBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.TextView titleText, android.widget.TextView messageText, android.widget.ImageView closeButton, android.widget.TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
    }
    @NonNull
    public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the withdraw module's mapper returns DialogWithdrawTipBindingImpl
        // for R.layout.dialog_withdraw_tip. With attachToRoot true, the view is added to root
        // during inflation.
        return (DialogWithdrawTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_tip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent leaves the root's layout attributes unresolved and the view detached, for
        // the caller to place.
        return (DialogWithdrawTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_tip, null, false, bindingComponent);
    }
    public static DialogWithdrawTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogWithdrawTipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be this layout's root with its tag intact, or the mapper throws.
        return (DialogWithdrawTipBinding)bind(bindingComponent, view, R.layout.dialog_withdraw_tip);
    }
}
