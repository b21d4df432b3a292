/*
 * Gives typed access to the dialog_security_verification layout: two EditText fields, two
 * TextViews, and two bindable variables, a ClickHandler and an AnswerHomeViewModel. Callers get an
 * instance only through the static inflate or bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with this one layout id. The caller then sets the
 * variables through the abstract setters, which the concrete subclass implements. The four view
 * fields are final and fixed at construction, and only the two variables change afterwards.
 */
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

public abstract class DialogSecurityVerificationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.TextView stvGetCode;

  @NonNull
  public final android.widget.TextView tvCountDownNum;

  /**
   * Kept here so getClick can return it. Writes must go through setClick, because the subclass
   * implementation also marks the binding dirty.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ClickHandler mClick;

  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mVm;

  /**
   * The subclass passes the views it pulled out of the inflated hierarchy by index.
   * _localFieldCount is the number of observable fields that the subclass watches, which is 0 for
   * this layout.
   */
  protected DialogSecurityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etPhone, android.widget.EditText etCode, android.widget.TextView stvGetCode, android.widget.TextView tvCountDownNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.stvGetCode = stvGetCode;
    this.tvCountDownNum = tvCountDownNum;
  }

  /**
   * Implementations store the handler, set a dirty bit and request a rebind. Assigning mClick
   * directly would skip the rebind.
   */
  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ClickHandler click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ClickHandler getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel vm);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both overloads
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_security_verification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view is not attached to any
    // parent.
    return ViewDataBinding.<DialogSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_security_verification, null, false, component);
  }

  public static DialogSecurityVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSecurityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from
    // dialog_security_verification.
    return (DialogSecurityVerificationBinding)bind(component, view, R.layout.dialog_security_verification);
  }
}
