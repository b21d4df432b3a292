/*
 * Serves as the abstract binding for the dialog_home_rta_withdraw layout. It exposes rootLayout,
 * closeIcon and withdrawText out of the six views passed to its constructor. It also holds a
 * bindable ActionHandler field that a subclass fills through setDialog. The inflate and bind
 * overloads without a component use DataBindingUtil.getDefaultComponent() and pass the
 * dialog_home_rta_withdraw layout id to inflateInternal or bind.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHomeRtaWithdrawBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The field is protected and has no getter here, so only subclasses can read it. It starts
     * null until setDialog is called.
     */
    @Bindable
    protected com.garrilix.walk.dialog.HomeRtaWithdrawDialog.ActionHandler dialog;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView withdrawText;

    /**
     * guideTop, ivTop2 and viewGradient are accepted but not kept. clParent, ivClose and tvBtn
     * become rootLayout, closeIcon and withdrawText, so subclasses must pass views in this order.
     */
    protected DialogHomeRtaWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clParent
        , androidx.constraintlayout.widget.Guideline guideTop
        , androidx.appcompat.widget.AppCompatImageView ivClose
        , androidx.appcompat.widget.AppCompatImageView ivTop2
        , androidx.appcompat.widget.AppCompatTextView tvBtn
        , android.view.View viewGradient
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = clParent;
        this.closeIcon = ivClose;
        this.withdrawText = tvBtn;
    }

    /**
     * The subclass decides how the handler is stored, which flags it marks and how the change is
     * notified.
     */
    public abstract void setDialog(@Nullable com.garrilix.walk.dialog.HomeRtaWithdrawDialog.ActionHandler dialog);

    @NonNull
    public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root.
        return ViewDataBinding.<DialogHomeRtaWithdrawBinding>inflateInternal(inflater, com.garrilix.walk.R.layout.dialog_home_rta_withdraw, root, attachToRoot, component);
    }
    @NonNull
    public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated without a parent and not attached anywhere.
        return ViewDataBinding.<DialogHomeRtaWithdrawBinding>inflateInternal(inflater, com.garrilix.walk.R.layout.dialog_home_rta_withdraw, null, false, component);
    }
    public static DialogHomeRtaWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogHomeRtaWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated dialog_home_rta_withdraw layout, because the
        // result is cast to this class.
        return (DialogHomeRtaWithdrawBinding)bind(component, view, com.garrilix.walk.R.layout.dialog_home_rta_withdraw);
    }
}
