/*
 * Gives typed access to the withdraw-success dialog layout, with two bindable variables: a
 * Controller that receives confirm and close clicks, and an Integer icon that selects the
 * withdrawal method shown. The static overloads resolve to inflateInternal or bind with the
 * dialog_new_two_withdraw_success_common id, defaulting to DataBindingUtil's default component.
 * Subclasses implement both setters, and the getters return the protected fields those setters
 * write.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Typed view holder for R.layout.dialog_new_two_withdraw_success_common. Fields are renamed from
 * their layout ids: flAdContainer becomes laylAds, ivClose becomes closeButton, tvMoney becomes
 * tvAmount, tvWithdrawTip becomes tvContent, and tvWithDrawWay becomes withdrawWayText. ivTitle,
 * sclMain and vLineOne are not kept.
 */
public abstract class DialogNewTwoWithdrawSuccessCommonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout laylAds;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView ivWithdrawCertificate;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView withdrawWayText;

  /**
   * Read at click time by the implementation; null makes both buttons do nothing.
   */
  @Bindable
  protected NewTwoWithdrawSuccessDialog.Controller mClick;

  /**
   * Nullable. The implementation unboxes it with safeUnbox, so null is treated as 0, which is not
   * the WeChat value 1.
   */
  @Bindable
  protected Integer mIcon;

  /**
   * The parameter order must match the order of the casts in the subclass constructor, because
   * each argument is taken from a fixed slot of the view array.
   */
  protected DialogNewTwoWithdrawSuccessCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flAdContainer, AppCompatImageView ivClose,
      AppCompatImageView ivTitle, AppCompatImageView ivWithdrawCertificate,
      ShapeConstraintLayout sclMain, ShapeTextView tvConfirm, AppCompatTextView tvMoney,
      AppCompatTextView tvWithdrawTip, AppCompatTextView tvWithDrawWay, View vLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.laylAds = flAdContainer;
    this.closeButton = ivClose;
    this.ivWithdrawCertificate = ivWithdrawCertificate;
    this.tvConfirm = tvConfirm;
    this.tvAmount = tvMoney;
    this.tvContent = tvWithdrawTip;
    this.withdrawWayText = tvWithDrawWay;
  }

  /**
   * Implementations must write mClick, since getClick returns that field.
   */
  public abstract void setClick(@Nullable NewTwoWithdrawSuccessDialog.Controller click);

  @Nullable
  public NewTwoWithdrawSuccessDialog.Controller getClick() {
    return mClick;
  }

  /**
   * Implementations must write mIcon and schedule a rebind so the withdrawal label and icon are
   * recomputed.
   */
  public abstract void setIcon(@Nullable Integer icon);

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }

  @NonNull
  public static DialogNewTwoWithdrawSuccessCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogNewTwoWithdrawSuccessCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id, so the returned object always matches this layout.
    return ViewDataBinding.<DialogNewTwoWithdrawSuccessCommonBinding>inflateInternal(inflater, R.layout.dialog_new_two_withdraw_success_common, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewTwoWithdrawSuccessCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogNewTwoWithdrawSuccessCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and no attach, the caller must place the returned root view itself.
    return ViewDataBinding.<DialogNewTwoWithdrawSuccessCommonBinding>inflateInternal(inflater, R.layout.dialog_new_two_withdraw_success_common, null, false, component);
  }

  public static DialogNewTwoWithdrawSuccessCommonBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogNewTwoWithdrawSuccessCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view against the same layout id and narrows the result to this type.
    return (DialogNewTwoWithdrawSuccessCommonBinding)bind(component, view, R.layout.dialog_new_two_withdraw_success_common);
  }
}
