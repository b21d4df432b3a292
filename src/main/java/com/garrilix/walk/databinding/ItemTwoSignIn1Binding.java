/*
 * Abstract binding for item_two_sign_in_1 whose static factories either inflate the layout or bind
 * an existing view. The short overloads add DataBindingUtil's default component and fall through
 * to the deprecated ones, which pass the layout id to ViewDataBinding.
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

public abstract class ItemTwoSignIn1Binding extends ViewDataBinding {

    /**
     * The six view parameters come in the order the concrete subclass casts its slot array into
     * them.
     */
    protected ItemTwoSignIn1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivBg
        , androidx.appcompat.widget.AppCompatImageView ivGolds
        , com.hjq.shape.view.ShapeTextView stvMaxMoney
        , androidx.appcompat.widget.AppCompatTextView tvDay
        , androidx.appcompat.widget.AppCompatTextView tvStatus
        , android.view.View vLineOne
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemTwoSignIn1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTwoSignIn1Binding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTwoSignIn1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTwoSignIn1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTwoSignIn1Binding>inflateInternal(inflater, R.layout.item_two_sign_in_1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemTwoSignIn1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes have no container to apply to until the
        // caller adds the view somewhere.
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    public static ItemTwoSignIn1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup being made for this layout's id.
        return (ItemTwoSignIn1Binding)bind(component, view, R.layout.item_two_sign_in_1);
    }
}
