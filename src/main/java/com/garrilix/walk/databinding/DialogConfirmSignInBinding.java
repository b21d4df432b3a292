/*
 * Declares the view holder for the dialog_confirm_sign_in layout. It exposes the ad container and
 * the cancel and confirm text views, and holds a ClickProxy variable that a concrete subclass
 * forwards clicks to. Every static inflate and bind method ends in ViewDataBinding with this
 * layout id, and the overloads without a component fill in DataBindingUtil's default component.
 * Callers inflate or bind first, then call setClickProxy so the two buttons reach the dialog's
 * handlers.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.cddn.ui.dialog.ConfirmSignInDialog;
import com.garrilix.walk.R;

public abstract class DialogConfirmSignInBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ConfirmSignInDialog.ClickProxy mClickProxy;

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
  protected DialogConfirmSignInBinding(Object component, View view, int localFieldCount,
      FrameLayout adContainer, ShapeConstraintLayout sclMain, AppCompatTextView tvCancel,
      ShapeTextView tvConfirm, AppCompatTextView tvTitle) {
    // Only three of the five views passed in are kept as fields. The ShapeConstraintLayout and the
    // title view are accepted but not stored, so code that needs them must look them up from the
    // root view.
    super(component, view, localFieldCount);
    this.adContainer = adContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * The implementation stores the proxy in mClickProxy. Clicks on tvConfirm and tvCancel read it
   * when the click happens, so it can be set or replaced at any time after inflation.
   */
  public abstract void setClickProxy(@Nullable ConfirmSignInDialog.ClickProxy clickProxy);

  @NonNull
  public static DialogConfirmSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params apply. Use the
    // root-taking overload when the result goes into a known ViewGroup.
    return ViewDataBinding.<DialogConfirmSignInBinding>inflateInternal(inflater, R.layout.dialog_confirm_sign_in, null, false, component);
  }

  @NonNull
  public static DialogConfirmSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmSignInBinding>inflateInternal(inflater, R.layout.dialog_confirm_sign_in, root, attachToRoot, component);
  }

  public static DialogConfirmSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmSignInBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a dialog_confirm_sign_in layout. The cast holds because binding
    // is keyed by that layout id.
    return (DialogConfirmSignInBinding)bind(component, view, R.layout.dialog_confirm_sign_in);
  }
}
