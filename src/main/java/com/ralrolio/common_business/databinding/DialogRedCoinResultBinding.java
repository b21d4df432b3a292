/*
 * Holds the four id'd views of dialog_red_coin_result and supplies static factories for this
 * binding type. inflate builds a fresh view tree from the layout, with or without a parent. bind
 * wraps a tree the caller already has. The overloads that take no component fill in
 * DataBindingUtil's default and forward to the deprecated forms, so all paths end in the same
 * library call. The subclass maps the views and hands them in through the protected constructor.
 */
package com.ralrolio.common_business.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 红包雨金币结果弹窗
 */
public abstract class DialogRedCoinResultBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView coinTv;
    @NonNull
    public final TextView countdownTv;
    @NonNull
    public final TextView moneyChangeTv;
    protected DialogRedCoinResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
        , TextView coinTv
        , TextView countdownTv
        , TextView moneyChangeTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.coinTv = coinTv;
        this.countdownTv = countdownTv;
        this.moneyChangeTv = moneyChangeTv;
    }
    @NonNull
    public static DialogRedCoinResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so this and the four-argument form inflate
        // dialog_red_coin_result the same way.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedCoinResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogRedCoinResultBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_coin_result, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRedCoinResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedCoinResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the tree is not attached anywhere and gets no layout
        // parameters from a parent.
        return (DialogRedCoinResultBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_coin_result, null, false, component);
    }
    public static DialogRedCoinResultBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRedCoinResultBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The library finds or creates the binding for this view tree from the layout id, and the
        // cast assumes it is this type.
        return (DialogRedCoinResultBinding)ViewDataBinding.bind(component, view, com.ralrolio.common_business.R.layout.dialog_red_coin_result);
    }
}
