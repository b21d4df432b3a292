/*
 * Gives typed access to the fragment_log_out layout: a nested TitleBarBinding for the title bar, a
 * content LinearLayout, the log-out TextView and a JLWebView. All four are public fields set once
 * by the protected constructor. Two bindable variables, a LogOutViewModel and a
 * ToolLogOutFragment.ProxyClick, live in protected fields and are set through abstract setters
 * that a concrete subclass implements. The static inflate and bind overloads end in
 * ViewDataBinding calls carrying R.layout.fragment_log_out and cast the result to this class.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;

@SuppressWarnings("all")
abstract public class FragmentLogOutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * A binding of its own rather than a view, so the title bar's views are reached through it.
     */
    @NonNull public final com.example.library_mvvm.databinding.TitleBarBinding titleBar;
    @NonNull public final android.widget.LinearLayout contentLayout;
    @NonNull public final android.widget.TextView logOutText;
    @NonNull public final com.garrilix.common.webview.JLWebView webView;

    protected FragmentLogOutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.example.library_mvvm.databinding.TitleBarBinding titleBar,
        android.widget.LinearLayout contentLayout, android.widget.TextView logOutText,
        com.garrilix.common.webview.JLWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
        this.logOutText = logOutText;
        this.webView = webView;
    }
    /**
     * Both setters accept null; the concrete subclass decides how each value reaches the views.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.common.setting.ui.viewmodel.LogOutViewModel ViewModel);
    public abstract void setProxyClick(@androidx.annotation.Nullable com.common.setting.ui.fragment.ToolLogOutFragment.ProxyClick ProxyClick);

    @androidx.databinding.Bindable protected com.common.setting.ui.fragment.ToolLogOutFragment.ProxyClick mProxyClick;
    @androidx.databinding.Bindable protected com.common.setting.ui.viewmodel.LogOutViewModel mViewModel;
    @NonNull
    public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLogOutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_log_out, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent and false leave the view detached, so the XML root's layout params are not
        // applied.
        return (FragmentLogOutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_log_out, null, false, bindingComponent);
    }
    public static FragmentLogOutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLogOutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentLogOutBinding)bind(bindingComponent, view, R.layout.fragment_log_out);
    }
}
