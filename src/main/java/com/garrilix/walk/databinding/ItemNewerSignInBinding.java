/*
 * Holds typed references to the six views of item_newer_sign_in: a ConstraintLayout, an image view
 * and four AppCompat text views. The inflate and bind methods without a component pass
 * DataBindingUtil's default on to the deprecated component overloads. The four-argument inflate
 * gives the layout id to inflateInternal, and the two-argument one reuses it with no parent and
 * attachToRoot false. The views arrive through the protected constructor and never change
 * afterwards.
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

public abstract class ItemNewerSignInBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBg;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivOutDate;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMoney;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubscript;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSuperscript;

    /**
     * Fields are assigned by position, and four of the parameters share one type. Swapping two
     * text views would still compile but would mix up tvDay, tvMoney, tvSubscript and
     * tvSuperscript.
     */
    protected ItemNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBg
        , androidx.appcompat.widget.AppCompatImageView ivOutDate
        , androidx.appcompat.widget.AppCompatTextView tvDay
        , androidx.appcompat.widget.AppCompatTextView tvMoney
        , androidx.appcompat.widget.AppCompatTextView tvSubscript
        , androidx.appcompat.widget.AppCompatTextView tvSuperscript
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBg = clBg;
        this.ivOutDate = ivOutDate;
        this.tvDay = tvDay;
        this.tvMoney = tvMoney;
        this.tvSubscript = tvSubscript;
        this.tvSuperscript = tvSuperscript;
    }

    @NonNull
    public static ItemNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; the returned binding is the same
        // either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewerSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNewerSignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNewerSignInBinding>inflateInternal(inflater, R.layout.item_newer_sign_in, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Delegating keeps the layout id named in only one inflate overload.
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    public static ItemNewerSignInBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNewerSignInBinding)bind(component, view, R.layout.item_newer_sign_in);
    }
}
