/*
 * Gives typed access to the common_user_info layout. Every static inflate and bind overload
 * resolves to a ViewDataBinding call that carries R.layout.common_user_info and casts the result
 * back to this class. A concrete subclass locates the views and passes them to the protected
 * constructor, which keeps the root ConstraintLayout as rootLayout.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;

@SuppressWarnings("all")
public abstract class CommonUserInfoBinding extends ViewDataBinding {
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected CommonUserInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView ivAvatar,
        android.widget.TextView tvId, android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    @NonNull
    public static CommonUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls through to the two-argument overload with DataBindingUtil's default component, so
        // the view is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same delegation as above, but it keeps the parent and attach flag, which the inflater
        // uses to resolve the layout root's params against root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CommonUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_user_info, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CommonUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the inflated view stays detached and its XML layout
        // params are not applied against any parent.
        return (CommonUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_user_info, null, false, bindingComponent);
    }
    public static CommonUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonUserInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout, found by this layout's id, and narrows
        // the result to this type.
        return (CommonUserInfoBinding)bind(bindingComponent, view, R.layout.common_user_info);
    }
}
