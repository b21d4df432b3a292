/*
 * Declares the views and the two bindable variables for dialog_new_two_withdraw_success. The
 * setters are left abstract for the concrete binding that applies them. The getters return the
 * last value stored in mClick or mPayType, which is null until set. Static inflate and bind
 * overloads create or attach a binding, and the short ones supply DataBindingUtil's default
 * component.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog;
import com.garrilix.walk.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * Binding for R.layout.dialog_new_two_withdraw_success (the sign-in withdraw success popup):
 * {@code click} takes the close and confirm taps, {@code payType} picks the withdraw-way label
 * and icon (1 WeChat, anything else Alipay).
 */
public abstract class DialogNewTwoWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivWithdrawCertificate;

  @NonNull
  public final LinearLayout layoutBigTip;

  @NonNull
  public final ShapeTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvWithDrawWay;

  /**
   * The concrete binding reads this when a tap arrives rather than at bind time, so it may stay
   * null; taps are then ignored.
   */
  @Bindable
  protected NewTwoWithdrawSuccessDialog.WithdrawButtonListener mClick;

  /**
   * Boxed so it may be null. The concrete binding unboxes null to 0, which picks the non-1 label
   * and icon.
   */
  @Bindable
  protected Integer mPayType;

  /**
   * Each view argument is stored once in a final field. The parameter order must match the order
   * the concrete subclass passes from its bindings array.
   */
  protected DialogNewTwoWithdrawSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flAdContainer, AppCompatImageView ivClose,
      AppCompatImageView ivWithdrawCertificate, LinearLayout layoutBigTip, ShapeTextView tvBtn,
      AppCompatTextView tvMoney, AppCompatTextView tvTips, AppCompatTextView tvWithDrawWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContainer = flAdContainer;
    this.ivClose = ivClose;
    this.ivWithdrawCertificate = ivWithdrawCertificate;
    this.layoutBigTip = layoutBigTip;
    this.tvBtn = tvBtn;
    this.tvMoney = tvMoney;
    this.tvTips = tvTips;
    this.tvWithDrawWay = tvWithDrawWay;
  }

  /**
   * Implementations store the listener and mark it dirty for the next binding pass.
   */
  public abstract void setClick(@Nullable NewTwoWithdrawSuccessDialog.WithdrawButtonListener click);

  @Nullable
  public NewTwoWithdrawSuccessDialog.WithdrawButtonListener getClick() {
    return mClick;
  }

  /**
   * Implementations store the value and schedule a pass that updates tvWithDrawWay's text and
   * start drawable.
   */
  public abstract void setPayType(@Nullable Integer payType);

  @Nullable
  public Integer getPayType() {
    return mPayType;
  }

  @NonNull
  public static DialogNewTwoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogNewTwoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewTwoWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_new_two_withdraw_success, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller still has to add the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static DialogNewTwoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogNewTwoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewTwoWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_new_two_withdraw_success, null, false, component);
  }

  /**
   * Wraps an existing view inflated from dialog_new_two_withdraw_success instead of inflating a
   * new one.
   */
  public static DialogNewTwoWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogNewTwoWithdrawSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the binding created matches this layout, then narrows the result to
    // this type.
    return (DialogNewTwoWithdrawSuccessBinding)bind(component, view, R.layout.dialog_new_two_withdraw_success);
  }
}
