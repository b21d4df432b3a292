/*
 * Declares the typed view holder for the dialog_withdraw_account layout. It holds eight view
 * references, including the close icon, confirm button and service text, and two bindable
 * variables: a WithdrawClickHandler and a pay type. Every static factory passes
 * R.layout.dialog_withdraw_account to ViewDataBinding, so the object returned is the matching
 * subclass. The getters expose whatever the subclass setters last stored.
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

public abstract class DialogWithdrawAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvWarm;

  @NonNull
  public final android.widget.LinearLayout layoutHint;

  @NonNull
  public final android.widget.TextView tvTipsTitle;

  @NonNull
  public final android.widget.TextView tvTips;

  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final android.widget.TextView tvService;

  /**
   * The subclass looks this field up at click time. A null handler simply makes the dialog's
   * buttons do nothing.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawClickHandler mClickHandler;

  /**
   * This value is nullable, so an absent pay type is stored as null rather than as a number.
   */
  @Bindable
  protected java.lang.Integer mPayType;

  /**
   * The views are passed in already cast by the subclass from its bindings array. This constructor
   * only keeps the references, and _localFieldCount goes on to ViewDataBinding.
   */
  protected DialogWithdrawAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.TextView tvMoney, android.widget.TextView tvWarm, android.widget.LinearLayout layoutHint, android.widget.TextView tvTipsTitle, android.widget.TextView tvTips, android.widget.TextView btnConfirm, android.widget.TextView tvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvMoney = tvMoney;
    this.tvWarm = tvWarm;
    this.layoutHint = layoutHint;
    this.tvTipsTitle = tvTipsTitle;
    this.tvTips = tvTips;
    this.btnConfirm = btnConfirm;
    this.tvService = tvService;
  }

  /**
   * The subclass implements this: it stores the handler, marks it dirty and asks for a rebind.
   */
  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * The subclass implements this with the same store, mark-dirty and rebind pattern as
   * setClickHandler.
   */
  public abstract void setPayType(@Nullable java.lang.Integer payType);

  @Nullable
  public java.lang.Integer getPayType() {
    return mPayType;
  }

  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, for callers that have no custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Whether root becomes the parent or only a source of layout parameters depends on
    // attachToRoot.
    return ViewDataBinding.<DialogWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_withdraw_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false give a detached view hierarchy.
    return ViewDataBinding.<DialogWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_withdraw_account, null, false, component);
  }

  public static DialogWithdrawAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root view of dialog_withdraw_account for the cast to this type to hold.
    return (DialogWithdrawAccountBinding)bind(component, view, R.layout.dialog_withdraw_account);
  }
}
