/*
 * Holds the four id'd views of dialog_red_count_consume_finish: one FrameLayout and three
 * TextViews. It offers static inflate and bind entry points that return this type. Every path ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component add DataBindingUtil's default component, while the forms taking a component
 * are deprecated. The views are not found here: the subclass maps them and passes them in.
 */
package com.ralrolio.common_business.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 红包雨次数用完（二次报名）弹窗
 */
public abstract class DialogRedCountConsumeFinishBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView confirmTv;
    @NonNull
    public final TextView countdownTv;
    @NonNull
    public final TextView skipTv;
    protected DialogRedCountConsumeFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
        , TextView confirmTv
        , TextView countdownTv
        , TextView skipTv
    ) {
        // Only stores the views in the given order (adContainer, confirmTv, countdownTv, skipTv),
        // so a subclass must pass them in exactly that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.confirmTv = confirmTv;
        this.countdownTv = countdownTv;
        this.skipTv = skipTv;
    }
    @NonNull
    public static DialogRedCountConsumeFinishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same result as the deprecated form below, called with DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedCountConsumeFinishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogRedCountConsumeFinishBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_count_consume_finish, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRedCountConsumeFinishBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedCountConsumeFinishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // root is null and attachToRoot is false, so the tree is built detached and without layout
        // parameters from a parent.
        return (DialogRedCountConsumeFinishBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_count_consume_finish, null, false, component);
    }
    public static DialogRedCountConsumeFinishBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRedCountConsumeFinishBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the library create the right binding for an existing view tree, and
        // the cast relies on that.
        return (DialogRedCountConsumeFinishBinding)ViewDataBinding.bind(component, view, com.ralrolio.common_business.R.layout.dialog_red_count_consume_finish);
    }
}
