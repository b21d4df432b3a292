/*
 * Declares the view holder for the dialog_confirm_withdraw layout. It exposes the ad container and
 * the cancel and confirm text views, and holds a ConfirmWithdrawDialog.ClickProxy that a concrete
 * subclass forwards clicks to. Every static inflate and bind method ends in ViewDataBinding with
 * this layout id, and the shorter overloads supply DataBindingUtil's default component. After
 * inflating or binding, callers set the proxy so the two buttons reach the dialog.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.cddn.ui.dialog.ConfirmWithdrawDialog;
import com.garrilix.walk.R;

public abstract class DialogConfirmWithdrawBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ConfirmWithdrawDialog.ClickProxy mClickProxy;

  // views
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  /**
   * @param component The executing data-binding component.
   * @param view The root view.
   * @param localFieldCount The number of the expected local fields in this binding.
   */
  protected DialogConfirmWithdrawBinding(Object component, View view, int localFieldCount,
      FrameLayout adContainer, AppCompatImageView ivTopIcon, ShapeConstraintLayout sclMain,
      AppCompatTextView tvCancel, ShapeTextView tvConfirm, AppCompatTextView tvTitle) {
    // Six views arrive but only three become fields. The top icon, the ShapeConstraintLayout and
    // the title view are accepted and dropped, so code needing them must find them from the root
    // view.
    super(component, view, localFieldCount);
    this.adContainer = adContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * The stored proxy is read at click time, so it can be set before or after the dialog is shown,
   * and null leaves both buttons inert.
   */
  public abstract void setClickProxy(@Nullable ConfirmWithdrawDialog.ClickProxy clickProxy);

  @NonNull
  public static DialogConfirmWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no parent layout params apply to the root.
    return ViewDataBinding.<DialogConfirmWithdrawBinding>inflateInternal(inflater, R.layout.dialog_confirm_withdraw, null, false, component);
  }

  @NonNull
  public static DialogConfirmWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root at once.
    return ViewDataBinding.<DialogConfirmWithdrawBinding>inflateInternal(inflater, R.layout.dialog_confirm_withdraw, root, attachToRoot, component);
  }

  public static DialogConfirmWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmWithdrawBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a dialog_confirm_withdraw layout for the cast to hold.
    return (DialogConfirmWithdrawBinding)bind(component, view, R.layout.dialog_confirm_withdraw);
  }
}
