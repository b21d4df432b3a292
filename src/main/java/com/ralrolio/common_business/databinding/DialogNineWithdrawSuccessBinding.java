/*
 * Declares the withdrawal-success dialog binding: public fields for the close image, the confirm
 * button and the money text, plus static factories that inflate or bind the
 * dialog_nine_withdraw_success layout. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The implementing class supplies the views through the
 * protected constructor.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * 九宫格 提现界面
 */
public abstract class DialogNineWithdrawSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final ShapeTextView ensureTv;
    @NonNull
    public final TextView moneyTv;
    /**
     * Takes nine views by position but stores only closeIv, ensureTv and moneyTv; in the order the
     * implementation passes them, these are the views at close_iv, ensure_tv and money_tv.
     */
    protected DialogNineWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeIv
        , TextView descTv
        , ShapeTextView ensureTv
        , TextView moneyTv
        , ImageView payTypeIv
        , TextView payTypeTv
        , ShapeConstraintLayout shapeBg
        , FrameLayout ttAdContainer
        , TextView unitTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.ensureTv = ensureTv;
        this.moneyTv = moneyTv;
    }
    @NonNull
    public static DialogNineWithdrawSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogNineWithdrawSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogNineWithdrawSuccessBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_nine_withdraw_success, root, attachToRoot, component);
    }
    @NonNull
    public static DialogNineWithdrawSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogNineWithdrawSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (DialogNineWithdrawSuccessBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_nine_withdraw_success, null, false, component);
    }
    /**
     * Binds a view that already holds this layout, such as one inflated elsewhere, instead of
     * inflating a new tree.
     */
    public static DialogNineWithdrawSuccessBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNineWithdrawSuccessBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogNineWithdrawSuccessBinding)ViewDataBinding.bind(component, view, com.ralrolio.common_business.R.layout.dialog_nine_withdraw_success);
    }
}
