/*
 * Serves as the abstract binding for the dialog_gold_red layout. It keeps four of the nine views
 * passed to its constructor as public fields and holds the bindable ClickActions handler that a
 * subclass sets through setClick. The static inflate and bind overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads call
 * inflateInternal or bind with the dialog_gold_red layout id.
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

public abstract class DialogGoldRedBinding extends ViewDataBinding {

    @NonNull
    public final com.hjq.shape.layout.ShapeFrameLayout adContainer;

    /**
     * Set through setClick. Null is allowed and makes every click do nothing.
     */
    @Bindable
    protected com.garrilix.walk.reward.dialog.GoldRedDialog.ClickActions dialog;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAdTip;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnReward;

    /**
     * Only flAdContainer, ivClose, ivOpen and tvAdTip are stored; the other five views are
     * accepted but not kept. A subclass must pass the views in exactly this parameter order, or
     * the public fields refer to different views.
     */
    protected DialogGoldRedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clMain
        , com.hjq.shape.layout.ShapeFrameLayout flAdContainer
        , androidx.appcompat.widget.AppCompatImageView ivClose
        , androidx.appcompat.widget.AppCompatImageView ivOpen
        , androidx.appcompat.widget.AppCompatImageView ivOpenCurve
        , androidx.appcompat.widget.AppCompatImageView ivTitle
        , androidx.appcompat.widget.AppCompatImageView ivTop
        , androidx.appcompat.widget.AppCompatTextView tvAdTip
        , androidx.appcompat.widget.AppCompatTextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = flAdContainer;
        this.closeButton = ivClose;
        // The ivOpen view is the one exposed as btnReward.
        this.btnReward = ivOpen;
        this.tvAdTip = tvAdTip;
    }

    public abstract void setClick(@Nullable com.garrilix.walk.reward.dialog.GoldRedDialog.ClickActions dialog);

    @Nullable
    public com.garrilix.walk.reward.dialog.GoldRedDialog.ClickActions getClick() {
        // Returns the handler most recently given to setClick. It is null until one is set, and
        // also after null is passed.
        return dialog;
    }

    @NonNull
    public static DialogGoldRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGoldRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root.
        // The result is cast to this class for the dialog_gold_red layout.
        return ViewDataBinding.<DialogGoldRedBinding>inflateInternal(inflater, com.garrilix.walk.R.layout.dialog_gold_red, root, attachToRoot, component);
    }
    @NonNull
    public static DialogGoldRedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGoldRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This passes no parent and no attachment, so the root element's layout_* attributes have
        // no parent to be resolved against.
        return ViewDataBinding.<DialogGoldRedBinding>inflateInternal(inflater, com.garrilix.walk.R.layout.dialog_gold_red, null, false, component);
    }
    public static DialogGoldRedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogGoldRedBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated dialog_gold_red layout, because the result is
        // cast to this class.
        return (DialogGoldRedBinding)bind(component, view, com.garrilix.walk.R.layout.dialog_gold_red);
    }
}
