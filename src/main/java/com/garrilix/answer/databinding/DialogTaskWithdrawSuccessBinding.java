/*
 * Declares the typed view holder for the dialog_task_withdraw_success layout. It holds six view
 * references, filled once by the subclass constructor, and two bindable variables: a
 * TaskClickHandler and a pay type. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The caller therefore gets a
 * subclass instance whose setters mark the layout for rebinding. The getters return whatever was
 * last passed to the abstract setters.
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

public abstract class DialogTaskWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvTips1;

  @NonNull
  public final android.widget.TextView tvDetail;

  @NonNull
  public final android.widget.TextView btnAction;

  @NonNull
  public final android.widget.FrameLayout bottomAd;

  /**
   * The subclass reads this field when a click happens rather than copying it into the listeners.
   * It may therefore stay null until the dialog is ready, and clicks made while it is null do
   * nothing.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.TaskClickHandler mClickHandler;

  /**
   * This is a boxed value, so null is a legal state distinct from any number.
   */
  @Bindable
  protected java.lang.Integer mPayType;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * arrive already cast from the mapped bindings array, so this constructor only stores them.
   */
  protected DialogTaskWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.TextView tvMoney, android.widget.TextView tvTips1, android.widget.TextView tvDetail, android.widget.TextView btnAction, android.widget.FrameLayout bottomAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvMoney = tvMoney;
    this.tvTips1 = tvTips1;
    this.tvDetail = tvDetail;
    this.btnAction = btnAction;
    this.bottomAd = bottomAd;
  }

  /**
   * The subclass implements this by storing the handler, setting its dirty bit and requesting a
   * rebind. getClickHandler below returns what was stored.
   */
  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.TaskClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.TaskClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * The subclass implements this like setClickHandler, using its own dirty bit.
   */
  public abstract void setPayType(@Nullable java.lang.Integer payType);

  @Nullable
  public java.lang.Integer getPayType() {
    return mPayType;
  }

  @NonNull
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, so callers that have no custom DataBindingComponent need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogTaskWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_task_withdraw_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned view is detached until the caller
    // adds it somewhere.
    return ViewDataBinding.<DialogTaskWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_task_withdraw_success, null, false, component);
  }

  public static DialogTaskWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskWithdrawSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of dialog_task_withdraw_success. The cast assumes the
    // binding created for that layout id is of this type.
    return (DialogTaskWithdrawSuccessBinding)bind(component, view, R.layout.dialog_task_withdraw_success);
  }
}
