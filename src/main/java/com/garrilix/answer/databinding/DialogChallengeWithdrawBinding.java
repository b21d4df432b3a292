/*
 * Typed binding for the dialog_challenge_withdraw layout. Its static factories either inflate the
 * layout or wrap a view that is already inflated, and they return this type. ViewDataBinding and
 * the generated subclass do the actual work. The short overloads fill in DataBindingUtil's default
 * component and forward to the deprecated versions that take a component. Each entry point
 * therefore ends in either inflateInternal or the three-argument bind with
 * R.layout.dialog_challenge_withdraw. No bindable variables are declared, so callers get a layout
 * holder only.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;

public abstract class DialogChallengeWithdrawBinding extends ViewDataBinding {

    protected DialogChallengeWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBg,
                                             AppCompatImageView ivClose, AppCompatImageView ivRedPocket, TextProgressBar tpbPassNum,
                                             AppCompatTextView tvTitle, AppCompatTextView tvWithdrawNum, AppCompatTextView tvWithdrawTip) {
        // The subclass passes zero local fields because nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogChallengeWithdrawBinding bind(@NonNull View view) {
        // Forwards to the deprecated overload with the default component, so both bind paths end
        // in the same lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChallengeWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogChallengeWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a dialog_challenge_withdraw layout. The
        // layout id tells data binding which binding class to create for the view.
        return (DialogChallengeWithdrawBinding)bind(component, view, R.layout.dialog_challenge_withdraw);
    }

    @Deprecated
    @NonNull
    public static DialogChallengeWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_challenge_withdraw, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogChallengeWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied
        // and the caller must add the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_challenge_withdraw, null, false, component);
    }

    @NonNull
    public static DialogChallengeWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches the same inflateInternal call through the component overload, with a null parent
        // and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
