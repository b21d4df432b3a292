/*
 * Gives typed access to the common_user_info_second layout and exposes the root ConstraintLayout
 * and the id TextView. The static inflate and bind overloads chain down to ViewDataBinding calls
 * that carry R.layout.common_user_info_second and cast the result to this class. A concrete
 * subclass finds the views and supplies them to the protected constructor.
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
public abstract class CommonUserInfoSecondBinding extends ViewDataBinding {
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Kept as a public field so callers can write the id text directly; the paired
     * implementation's executeBindings sets no text, so any content comes from callers.
     */
    @NonNull public final android.widget.TextView tvId;

    protected CommonUserInfoSecondBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.widget.ImageView ivAvatar, android.widget.TextView tvId, android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvId = tvId;
    }
    @NonNull
    public static CommonUserInfoSecondBinding inflate(@NonNull LayoutInflater inflater) {
        // Defaults the binding component to DataBindingUtil's, then follows the same path as the
        // two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonUserInfoSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonUserInfoSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CommonUserInfoSecondBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_user_info_second, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CommonUserInfoSecondBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attach, so the result is a detached view whose root
        // layout params are not resolved against a parent.
        return (CommonUserInfoSecondBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_user_info_second, null, false, bindingComponent);
    }
    public static CommonUserInfoSecondBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonUserInfoSecondBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from common_user_info_second and narrows the result to
        // this class.
        return (CommonUserInfoSecondBinding)bind(bindingComponent, view, R.layout.common_user_info_second);
    }
}
