/*
 * Declares a binding for dialog_pass_withdraw_cash_task that exposes nine views and no bindable
 * variables. The binding fills in nothing itself. Callers inflate or bind it, then set text,
 * images, visibility and listeners directly on the public view fields. The implementation only
 * locates the views and keeps the standard dirty-flag bookkeeping.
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

public abstract class DialogPassWithdrawCashTaskBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView topIv;

  @NonNull
  public final android.widget.ImageView closeBtn;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.TextView moneyTv;

  @NonNull
  public final android.widget.TextView tipsTv;

  @NonNull
  public final android.widget.TextView desTv;

  @NonNull
  public final android.widget.TextView submitBtnTv;

  /**
   * A ConstraintLayout Group, so one visibility change on it applies to every view it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group gpNoManualReview;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView stvManualReview;

  /**
   * Every view is passed in by the implementation after being found by id in slots 1 to 9, in this
   * parameter order.
   */
  protected DialogPassWithdrawCashTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView topIv, android.widget.ImageView closeBtn, android.widget.TextView titleTv, android.widget.TextView moneyTv, android.widget.TextView tipsTv, android.widget.TextView desTv, android.widget.TextView submitBtnTv, androidx.constraintlayout.widget.Group gpNoManualReview, com.hjq.shape.view.ShapeTextView stvManualReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topIv = topIv;
    this.closeBtn = closeBtn;
    this.titleTv = titleTv;
    this.moneyTv = moneyTv;
    this.tipsTv = tipsTv;
    this.desTv = desTv;
    this.submitBtnTv = submitBtnTv;
    this.gpNoManualReview = gpNoManualReview;
    this.stvManualReview = stvManualReview;
  }

  /**
   * Default-component overload. root supplies layout parameters and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static DialogPassWithdrawCashTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPassWithdrawCashTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPassWithdrawCashTaskBinding>inflateInternal(inflater, R.layout.dialog_pass_withdraw_cash_task, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the dialog root gets no container layout parameters here.
   */
  @NonNull
  public static DialogPassWithdrawCashTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPassWithdrawCashTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPassWithdrawCashTaskBinding>inflateInternal(inflater, R.layout.dialog_pass_withdraw_cash_task, null, false, component);
  }

  /**
   * Wraps an existing dialog_pass_withdraw_cash_task root view and casts the result to this type.
   */
  public static DialogPassWithdrawCashTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component; the layout id passed along must match the layout
   * of the given view.
   */
  @Deprecated
  public static DialogPassWithdrawCashTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPassWithdrawCashTaskBinding)bind(component, view, R.layout.dialog_pass_withdraw_cash_task);
  }
}
