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

public abstract class DialogTaskWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout bottomAd;

  @Bindable
  protected java.lang.Object mClick;

  protected DialogTaskWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout bottomAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAd = bottomAd;
  }

  public abstract void setClick(@Nullable java.lang.Object click);

  @Nullable
  public java.lang.Object getClick() {
    return mClick;
  }

  @NonNull
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTaskWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_task_withdraw_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTaskWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_task_withdraw_success, null, false, component);
  }

  public static DialogTaskWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskWithdrawSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTaskWithdrawSuccessBinding)bind(component, view, R.layout.dialog_task_withdraw_success);
  }
}
