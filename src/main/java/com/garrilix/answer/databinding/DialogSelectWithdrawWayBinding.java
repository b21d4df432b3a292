/*
 * Gives typed access to the dialog_select_withdraw_way layout: a close icon, two option TextViews
 * and a confirm TextView. It also holds two bindable variables, a WithdrawWayClickHandler and an
 * Integer withdrawWay. All static inflate and bind factories resolve to ViewDataBinding with this
 * layout id. The subclass implements the abstract setters. It turns withdrawWay into the selected
 * state of the two options and routes clicks on all four views to the handler.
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

public abstract class DialogSelectWithdrawWayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvWx;

  @NonNull
  public final android.widget.TextView tvAli;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler mClick;

  /**
   * Nullable boxed value. The subclass treats 0 and 1 as the two options and any other value,
   * including null, as no selection.
   */
  @Bindable
  protected java.lang.Integer mWithdrawWay;

  /**
   * The subclass supplies the four views taken from the inflated hierarchy. A local field count of
   * 0 means no observable fields are watched.
   */
  protected DialogSelectWithdrawWayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.TextView tvWx, android.widget.TextView tvAli, android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvWx = tvWx;
    this.tvAli = tvAli;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Implementations store the handler and mark it dirty. The click listeners read it at click
   * time, so replacing it takes effect on the next click.
   */
  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler getClick() {
    return mClick;
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind, so the option
   * highlighting refreshes on the next pass.
   */
  public abstract void setWithdrawWay(@Nullable java.lang.Integer withdrawWay);

  @Nullable
  public java.lang.Integer getWithdrawWay() {
    return mWithdrawWay;
  }

  @NonNull
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so that every factory inflates the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectWithdrawWayBinding>inflateInternal(inflater, R.layout.dialog_select_withdraw_way, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the root view comes back unattached.
    return ViewDataBinding.<DialogSelectWithdrawWayBinding>inflateInternal(inflater, R.layout.dialog_select_withdraw_way, null, false, component);
  }

  public static DialogSelectWithdrawWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectWithdrawWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from dialog_select_withdraw_way.
    return (DialogSelectWithdrawWayBinding)bind(component, view, R.layout.dialog_select_withdraw_way);
  }
}
