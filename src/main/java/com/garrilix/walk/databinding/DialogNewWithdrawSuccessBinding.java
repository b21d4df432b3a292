/*
 * Declares the eight views and the handler variable of dialog_new_withdraw_success. setHandler is
 * abstract so the concrete binding can mark and schedule its own pass. getHandler returns whatever
 * mHandler last held, which is null before any set. Static inflate and bind overloads build or
 * attach the binding, and the shorter ones fill in DataBindingUtil's default component.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog;

/**
 * Binding for R.layout.dialog_new_withdraw_success (the RTA withdraw success popup):
 * {@code handler} takes the button (confirm) and close (cancel) taps.
 */
public abstract class DialogNewWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cslRoot;

  @NonNull
  public final FrameLayout flBottomAdRoot;

  @NonNull
  public final AppCompatImageView ivBtn;

  @NonNull
  public final AppCompatImageView ivChannelIcon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvChannelTitle;

  @NonNull
  public final AppCompatTextView tvSuccessTip;

  /**
   * The concrete binding reads this at tap time, so it may be set or swapped after inflation;
   * while it is null, taps do nothing.
   */
  @Bindable
  protected NewWithdrawSuccessDialog.ActionListener mHandler;

  /**
   * The parameter order must match the bindings-array casts in the subclass, since each view is
   * assigned by position.
   */
  protected DialogNewWithdrawSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cslRoot, FrameLayout flBottomAdRoot,
      AppCompatImageView ivBtn, AppCompatImageView ivChannelIcon, AppCompatImageView ivClose,
      AppCompatTextView tvAmount, AppCompatTextView tvChannelTitle, AppCompatTextView tvSuccessTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslRoot = cslRoot;
    this.flBottomAdRoot = flBottomAdRoot;
    this.ivBtn = ivBtn;
    this.ivChannelIcon = ivChannelIcon;
    this.ivClose = ivClose;
    this.tvAmount = tvAmount;
    this.tvChannelTitle = tvChannelTitle;
    this.tvSuccessTip = tvSuccessTip;
  }

  /**
   * Implementations store the listener and schedule a binding pass.
   */
  public abstract void setHandler(@Nullable NewWithdrawSuccessDialog.ActionListener handler);

  @Nullable
  public NewWithdrawSuccessDialog.ActionListener getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static DialogNewWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogNewWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_new_withdraw_success, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a hierarchy.
   */
  @NonNull
  public static DialogNewWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogNewWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_new_withdraw_success, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_new_withdraw_success instead of inflating a new one.
   */
  public static DialogNewWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogNewWithdrawSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding to create for view, and the result is narrowed to
    // this type.
    return (DialogNewWithdrawSuccessBinding)bind(component, view, R.layout.dialog_new_withdraw_success);
  }
}
