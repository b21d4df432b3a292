/*
 * Holds the three id'd views of dialog_red_coin_finish_result and gives static ways to get a
 * binding for it. The inflate overloads build a new view tree from that layout, and bind attaches
 * to a tree that already exists. The overloads without a component pass DataBindingUtil's default
 * component and are the undeprecated entry points. The concrete subclass maps the views and passes
 * them in through the protected constructor, in the order adContainer, amountTv, withdrawTv.
 */
package com.ralrolio.common_business.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 红包雨攒满 100 元结果弹窗
 */
public abstract class DialogRedCoinFinishResultBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView amountTv;
    @NonNull
    public final TextView withdrawTv;
    protected DialogRedCoinFinishResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
        , TextView amountTv
        , TextView withdrawTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.amountTv = amountTv;
        this.withdrawTv = withdrawTv;
    }
    @NonNull
    public static DialogRedCoinFinishResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, root supplies layout parameters and, when attachToRoot is true,
        // also receives the inflated view as a child.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedCoinFinishResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogRedCoinFinishResultBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_coin_finish_result, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRedCoinFinishResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedCoinFinishResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the new tree is returned standalone and gets no layout
        // parameters from a parent.
        return (DialogRedCoinFinishResultBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_coin_finish_result, null, false, component);
    }
    public static DialogRedCoinFinishResultBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRedCoinFinishResultBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for the given view; the
        // cast relies on it being this layout's binding.
        return (DialogRedCoinFinishResultBinding)ViewDataBinding.bind(component, view, com.ralrolio.common_business.R.layout.dialog_red_coin_finish_result);
    }
}
