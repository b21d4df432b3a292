/*
 * Exposes the dialog_withdraw_select_pay_type views as typed final fields: the minimum tip text,
 * the cancel and confirm controls, and a check image and a row layout for each of the two pay
 * types. The inflate and bind overloads all reach ViewDataBinding with this layout's id. Those
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
 * Binding for the dialog_withdraw_select_pay_type layout: the views its dialog looks up, no variables.
 */
@SuppressWarnings("all")
public abstract class DialogWithdrawSelectPayTypeBinding extends ViewDataBinding {
    @NonNull public final android.widget.TextView minTip;
    @NonNull public final android.widget.ImageView cancelButton;
    @NonNull public final android.widget.ImageView wechatCheck;
    @NonNull public final android.widget.ImageView alipayCheck;
    @NonNull public final android.widget.LinearLayout wechatLayout;
    @NonNull public final android.widget.LinearLayout alipayLayout;
    @NonNull public final android.widget.TextView confirmButton;

    /**
     * Parameter order matches slots 1 to 7 of the array the Impl reads. A reordering on one side
     * silently swaps views of the same type, such as the two check images.
     */
    protected DialogWithdrawSelectPayTypeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.TextView minTip, android.widget.ImageView cancelButton, android.widget.ImageView wechatCheck, android.widget.ImageView alipayCheck, android.widget.LinearLayout wechatLayout, android.widget.LinearLayout alipayLayout, android.widget.TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.minTip = minTip;
        this.cancelButton = cancelButton;
        this.wechatCheck = wechatCheck;
        this.alipayCheck = alipayCheck;
        this.wechatLayout = wechatLayout;
        this.alipayLayout = alipayLayout;
        this.confirmButton = confirmButton;
    }
    @NonNull
    public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the withdraw module's mapper returning
        // DialogWithdrawSelectPayTypeBindingImpl for this layout id. If attachToRoot is true, the
        // inflated view joins root at once.
        return (DialogWithdrawSelectPayTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root's layout attributes are not applied
        // against a parent and the caller attaches the view.
        return (DialogWithdrawSelectPayTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type, null, false, bindingComponent);
    }
    public static DialogWithdrawSelectPayTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogWithdrawSelectPayTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Only a root view inflated from this layout, still carrying its tag, can be bound; any
        // other view makes the mapper throw.
        return (DialogWithdrawSelectPayTypeBinding)bind(bindingComponent, view, R.layout.dialog_withdraw_select_pay_type);
    }
}
