/*
 * Exposes typed references to the views of the dialog_target_withdraw layout and one bindable
 * click-handler variable, and creates or looks up the binding for that layout. The inflate
 * overloads go through ViewDataBinding.inflateInternal, and the bind overloads go through
 * ViewDataBinding.bind with the layout id, so both return the concrete subclass that fills these
 * fields. Callers then pass a handler to setHandler. The subclass wires closeImage clicks to
 * onCloseClick and withdrawBtn clicks to onWithdrawClick, and drops clicks while the handler is
 * null.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.dialog.TargetWithdrawDialog;

public abstract class DialogTargetWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView withdrawBtn;

  @NonNull
  public final AppCompatTextView moneyText;

  /**
   * The click callbacks read this at click time, not at bind time, so replacing it takes effect on
   * the next click without reattaching listeners.
   */
  @Bindable
  protected TargetWithdrawDialog.WithdrawClickHandler clickHandler;

  /**
   * The view arguments come in the order the concrete subclass passes them. Only buttonLayout,
   * closeImage, tvConfirm and tvMoney are stored, and the last two go into the renamed fields
   * withdrawBtn and moneyText.
   */
  protected DialogTargetWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonLayout, Guideline glOne, AppCompatImageView closeImage,
      AppCompatImageView ivOutBg, AppCompatImageView ivRedBg, AppCompatImageView ivTipWord,
      AppCompatTextView tvConfirm, AppCompatTextView tvMoney, View vLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.closeImage = closeImage;
    this.withdrawBtn = tvConfirm;
    this.moneyText = tvMoney;
  }

  /**
   * The implementation stores the handler, sets a dirty bit and requests a rebind; with null,
   * later clicks on either view do nothing.
   */
  public abstract void setHandler(@Nullable TargetWithdrawDialog.WithdrawClickHandler clickHandler);

  @Nullable
  public TargetWithdrawDialog.WithdrawClickHandler getHandler() {
    return clickHandler;
  }

  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last installed, and it
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTargetWithdrawBinding>inflateInternal(inflater, R.layout.dialog_target_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout's root gets no LayoutParams
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTargetWithdrawBinding>inflateInternal(inflater, R.layout.dialog_target_withdraw, null, false, component);
  }

  /**
   * Looks up the binding by layout id instead of inflating, so the view must have been inflated
   * from dialog_target_withdraw.
   */
  public static DialogTargetWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTargetWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTargetWithdrawBinding)bind(component, view, R.layout.dialog_target_withdraw);
  }
}
