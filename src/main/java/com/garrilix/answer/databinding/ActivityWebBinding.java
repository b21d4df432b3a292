package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  @NonNull
  public final com.garrilix.answer.databinding.ViewHomeTopBarBinding includeLayout;

  @NonNull
  public final com.garrilix.answer.databinding.LayoutWebTitleBarBinding includeTitleBar;

  @NonNull
  public final android.widget.FrameLayout contentLayout;

  @NonNull
  public final com.garrilix.common.webview.JLWebView webView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvError;

  @Bindable
  protected java.lang.String mErrorMsg;

  @Bindable
  protected com.garrilix.common.network.RetryListener mListener;

  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flTranslucent, com.garrilix.answer.databinding.ViewHomeTopBarBinding includeLayout, com.garrilix.answer.databinding.LayoutWebTitleBarBinding includeTitleBar, android.widget.FrameLayout contentLayout, com.garrilix.common.webview.JLWebView webView, android.widget.ProgressBar progressBar, android.widget.TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.includeLayout = includeLayout;
    setContainedBinding(this.includeLayout);
    this.includeTitleBar = includeTitleBar;
    setContainedBinding(this.includeTitleBar);
    this.contentLayout = contentLayout;
    this.webView = webView;
    this.progressBar = progressBar;
    this.tvError = tvError;
  }

  public abstract void setErrorMsg(@Nullable java.lang.String errorMsg);

  @Nullable
  public java.lang.String getErrorMsg() {
    return mErrorMsg;
  }

  public abstract void setListener(@Nullable com.garrilix.common.network.RetryListener listener);

  @Nullable
  public com.garrilix.common.network.RetryListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
