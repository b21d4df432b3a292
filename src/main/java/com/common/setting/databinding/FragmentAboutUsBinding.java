/*
 * Gives typed access to the fragment_about_us layout and its one variable, an
 * AboutUsFragment.ProxyBack. A concrete subclass locates the views and hands them to the protected
 * constructor, which keeps four of them as public fields, and the proxy is stored in mProxy
 * through the abstract setProxy. All static inflate and bind overloads end in ViewDataBinding
 * calls carrying R.layout.fragment_about_us and cast the result back to this class.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;

@SuppressWarnings("all")
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
    /**
     * Holds the current back handler. The subclass reads it when clickableImage is tapped, so it
     * may be null, and a later setProxy replaces it.
     */
    @Bindable protected com.common.setting.ui.fragment.AboutUsFragment.ProxyBack mProxy;
    @NonNull public final android.widget.TextView aboutusBottom;
    @NonNull public final android.widget.TextView aboutusVersion;
    @NonNull public final android.widget.ImageView clickableImage;
    /**
     * List view for the page; nothing in the binding attaches an adapter, so the owner has to
     * supply one.
     */
    @NonNull public final com.hjq.shape.layout.ShapeRecyclerView rclData;

    protected FragmentAboutUsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.TextView aboutusBottom,
        android.widget.ImageView aboutusNo,
        android.widget.TextView aboutusNoStr, android.widget.TextView aboutusVersion,
        android.widget.ImageView clickableImage, com.hjq.shape.layout.ShapeRecyclerView rclData,
        android.widget.RelativeLayout settingTopbar, androidx.appcompat.widget.AppCompatTextView usersettingTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutusBottom = aboutusBottom;
        this.aboutusVersion = aboutusVersion;
        this.clickableImage = clickableImage;
        this.rclData = rclData;
    }
    /**
     * Implemented by the subclass, which stores the value, marks it dirty, notifies observers of
     * the PROXY property and schedules a rebind; null is allowed.
     */
    public abstract void setProxy(@Nullable com.common.setting.ui.fragment.AboutUsFragment.ProxyBack Proxy);
    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // Each inflate overload ends here or in the next method; the two differ only in whether a
        // parent and an attach flag are passed.
        return (FragmentAboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (FragmentAboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_us, null, false, bindingComponent);
    }
    public static FragmentAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentAboutUsBinding)bind(bindingComponent, view, R.layout.fragment_about_us);
    }
}
