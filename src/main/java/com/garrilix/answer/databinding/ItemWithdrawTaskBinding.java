/*
 * Declares the withdraw-task item layout's binding type: a ProgressBar, a money TextView and a
 * StrokeTextView withdraw button, plus a bindable AnswerWithdrawBean.Result.Rule_list item. The
 * implementing class supplies setItem. Inflate overloads create R.layout.item_withdraw_task and
 * bind wraps an existing view; both return this type through ViewDataBinding helpers.
 * DataBindingUtil.getDefaultComponent() is used when no component is given.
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

public abstract class ItemWithdrawTaskBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvMoney;

  /**
   * Filled from the view with id stv_status_btn in the implementing class, not from an id that
   * matches this field's name.
   */
  @NonNull
  public final com.garrilix.common.widget.StrokeTextView btnWithdraw;

  /**
   * getItem reads this field; the subclass setter writes it and sets its dirty bit.
   */
  @Bindable
  protected com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list mItem;

  /**
   * The argument order must match the slots the subclass casts from bindings: progressBar from 1,
   * tvMoney from 2 and btnWithdraw from 3.
   */
  protected ItemWithdrawTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar, android.widget.TextView tvMoney, com.garrilix.common.widget.StrokeTextView btnWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvMoney = tvMoney;
    this.btnWithdraw = btnWithdraw;
  }

  public abstract void setItem(@Nullable com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list item);

  @Nullable
  public com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemWithdrawTaskBinding>inflateInternal(inflater, R.layout.item_withdraw_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root carries no container layout parameters.
    return ViewDataBinding.<ItemWithdrawTaskBinding>inflateInternal(inflater, R.layout.item_withdraw_task, null, false, component);
  }

  public static ItemWithdrawTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the item_withdraw_task layout id, so view must be the root of that
    // layout.
    return (ItemWithdrawTaskBinding)bind(component, view, R.layout.item_withdraw_task);
  }
}
