/*
 * Abstract binding for layout_top_reward that exposes seven views as public final fields, each set
 * once in the constructor. The constructor takes twelve views in the order the concrete subclass
 * casts them. All static factories end in either inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_top_reward, and the overloads without a component use DataBindingUtil's default
 * one.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class LayoutTopRewardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.Group expGroup;
    /**
     * expIcon comes from the expIcon argument; in the concrete subclass that argument is the
     * iv_exp view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView expIcon;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView moneyText;
    @NonNull
    public final FrameLayout flStatusBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView topSmallRedIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView expText;
    @NonNull
    public final android.widget.ProgressBar expProgressBar;

    /**
     * Argument order is fixed because the subclass passes slot-array casts by position, so
     * inserting or moving a parameter would hand views to the wrong types.
     */
    protected LayoutTopRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier expBarrier
        , FrameLayout flStatusBar
        , androidx.constraintlayout.widget.Group expGroup
        , androidx.appcompat.widget.AppCompatImageView expIcon
        , androidx.appcompat.widget.AppCompatImageView topSmallRedIcon
        , android.widget.ProgressBar expProgressBar
        , androidx.appcompat.widget.AppCompatImageView toTxIcon
        , androidx.appcompat.widget.AppCompatTextView expText
        , com.hjq.shape.view.ShapeTextView moneyText
        , android.view.View vExpStart
        , android.view.View vLineFive
        , android.view.View vLineFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the argument of the same name, so reordering parameters only requires
        // keeping the subclass casts in step.
        this.expGroup = expGroup;
        this.expIcon = expIcon;
        this.moneyText = moneyText;
        this.flStatusBar = flStatusBar;
        this.topSmallRedIcon = topSmallRedIcon;
        this.expText = expText;
        this.expProgressBar = expProgressBar;
    }

    @NonNull
    public static LayoutTopRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTopRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTopRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTopRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.layout_top_reward and returns the binding it creates;
        // with attachToRoot true, the new view is also added to root.
        return ViewDataBinding.<LayoutTopRewardBinding>inflateInternal(inflater, R.layout.layout_top_reward, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutTopRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated view detached for the caller
        // to place.
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    public static LayoutTopRewardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the lookup is keyed to this layout's id.
        return (LayoutTopRewardBinding)bind(component, view, R.layout.layout_top_reward);
    }
}
