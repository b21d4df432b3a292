/*
 * Holds the seven id'd views of dialog_red_diff_coin_result: a FrameLayout and six TextViews. It
 * offers static inflate and bind methods typed to this binding. inflate builds a new tree from the
 * layout, and bind wraps one that exists already. The overloads without a component fill in
 * DataBindingUtil's default and forward to the deprecated forms with a component. The subclass
 * supplies all seven views through the protected constructor in alphabetical field order.
 */
package com.ralrolio.common_business.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 红包雨差额金币结果弹窗
 */
public abstract class DialogRedDiffCoinResultBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView amountTv;
    @NonNull
    public final TextView countDownTv;
    @NonNull
    public final TextView diffCoinTv;
    @NonNull
    public final TextView hintTv;
    @NonNull
    public final TextView moneyChangeTv;
    @NonNull
    public final TextView prefixTv;
    protected DialogRedDiffCoinResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
        , TextView amountTv
        , TextView countDownTv
        , TextView diffCoinTv
        , TextView hintTv
        , TextView moneyChangeTv
        , TextView prefixTv
    ) {
        // The superclass receives only the component, root and local field count; the seven views
        // are kept in final fields here.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.amountTv = amountTv;
        this.countDownTv = countDownTv;
        this.diffCoinTv = diffCoinTv;
        this.hintTv = hintTv;
        this.moneyChangeTv = moneyChangeTv;
        this.prefixTv = prefixTv;
    }
    @NonNull
    public static DialogRedDiffCoinResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so this and the four-argument overload inflate
        // dialog_red_diff_coin_result the same way.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedDiffCoinResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogRedDiffCoinResultBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_diff_coin_result, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRedDiffCoinResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedDiffCoinResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is detached and gets no layout parameters from a
        // parent.
        return (DialogRedDiffCoinResultBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_diff_coin_result, null, false, component);
    }
    public static DialogRedDiffCoinResultBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRedDiffCoinResultBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The library picks the binding from the layout id for the given tree, and the cast
        // assumes it is this type.
        return (DialogRedDiffCoinResultBinding)ViewDataBinding.bind(component, view, com.ralrolio.common_business.R.layout.dialog_red_diff_coin_result);
    }
}
