/*
 * Holds typed references to the six views of item_two_sign_in_0: two image views, a ShapeTextView,
 * two AppCompat text views and a plain View. The inflate and bind methods without a component pass
 * DataBindingUtil's default on. The four-argument inflate hands the layout id, parent and attach
 * flag to inflateInternal, and the two-argument one calls it with no parent and no attach. The
 * subclass that inflateInternal creates finds the views and calls the protected constructor, after
 * which the final fields never change.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class ItemTwoSignIn0Binding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBg;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGolds;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView stvMaxMoney;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStatus;

    @NonNull
    public final android.view.View vLineOne;

    /**
     * Fields are assigned by position, so callers must pass the views in this order. vLineOne
     * accepts any View, while the others need their listed types.
     */
    protected ItemTwoSignIn0Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivBg
        , androidx.appcompat.widget.AppCompatImageView ivGolds
        , com.hjq.shape.view.ShapeTextView stvMaxMoney
        , androidx.appcompat.widget.AppCompatTextView tvDay
        , androidx.appcompat.widget.AppCompatTextView tvStatus
        , android.view.View vLineOne
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.ivGolds = ivGolds;
        this.stvMaxMoney = stvMaxMoney;
        this.tvDay = tvDay;
        this.tvStatus = tvStatus;
        this.vLineOne = vLineOne;
    }

    @NonNull
    public static ItemTwoSignIn0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; the returned binding is the same
        // either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTwoSignIn0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTwoSignIn0Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTwoSignIn0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTwoSignIn0Binding>inflateInternal(inflater, R.layout.item_two_sign_in_0, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemTwoSignIn0Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root layout params from the XML are not applied until the view
        // is added somewhere.
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    public static ItemTwoSignIn0Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTwoSignIn0Binding)bind(component, view, R.layout.item_two_sign_in_0);
    }
}
