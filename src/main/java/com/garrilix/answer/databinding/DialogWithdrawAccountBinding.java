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

public abstract class DialogWithdrawAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutHint;

  @NonNull
  public final android.widget.TextView btnConfirm;

  @Bindable
  protected java.lang.Object mClick;

  protected DialogWithdrawAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutHint, android.widget.TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHint = layoutHint;
    this.btnConfirm = btnConfirm;
  }

  public abstract void setClick(@Nullable java.lang.Object click);

  @Nullable
  public java.lang.Object getClick() {
    return mClick;
  }

  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_withdraw_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_withdraw_account, null, false, component);
  }

  public static DialogWithdrawAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWithdrawAccountBinding)bind(component, view, R.layout.dialog_withdraw_account);
  }
}
