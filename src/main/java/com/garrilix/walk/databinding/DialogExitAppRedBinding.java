/*
 * Declares the view holder for the dialog_exit_app_red layout. It exposes the exit and confirm
 * text views, the ad container, the close icon and a countdown text view, plus an
 * ExitAppRedDialog.ClickHandler held in mClickProxy. setClickHandler is left to a subclass, and
 * getClickHandler reads the same field back. Every static inflate and bind method ends in
 * ViewDataBinding with this layout id, and the short overloads supply DataBindingUtil's default
 * component.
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

import com.garrilix.cddn.ui.dialog.ExitAppRedDialog;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.garrilix.walk.R;

public abstract class DialogExitAppRedBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ExitAppRedDialog.ClickHandler mClickProxy;

  // views
  @NonNull
  public final DrawableCenterTextView tvExit;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * @param component The executing data-binding component.
   * @param view The root view.
   * @param localFieldCount The number of the expected local fields in this binding.
   */
  protected DialogExitAppRedBinding(Object component, View view, int localFieldCount,
      DrawableCenterTextView tvExit, FrameLayout adContainer, AppCompatImageView ivBg,
      AppCompatImageView ivClose, AppCompatTextView tvContent, AppCompatTextView tvConfirm,
      AppCompatTextView tvSubtitle, View line) {
    // Of the eight views passed in, ivBg, tvSubtitle and line are not stored. The view passed as
    // tvContent is exposed as tvCountdown, so callers must use that field name to reach it.
    super(component, view, localFieldCount);
    this.tvExit = tvExit;
    this.adContainer = adContainer;
    this.ivClose = ivClose;
    this.tvCountdown = tvContent;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Takes a ClickHandler. A null value is allowed.
   */
  public abstract void setClickHandler(@Nullable ExitAppRedDialog.ClickHandler clickProxy);

  @Nullable
  public ExitAppRedDialog.ClickHandler getClickHandler() {
    // Returns the mClickProxy field directly; it is null until an implementation of
    // setClickHandler stores a value.
    return mClickProxy;
  }

  @NonNull
  public static DialogExitAppRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExitAppRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no parent layout params apply to the root view.
    return ViewDataBinding.<DialogExitAppRedBinding>inflateInternal(inflater, R.layout.dialog_exit_app_red, null, false, component);
  }

  @NonNull
  public static DialogExitAppRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExitAppRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root as soon as it is inflated.
    return ViewDataBinding.<DialogExitAppRedBinding>inflateInternal(inflater, R.layout.dialog_exit_app_red, root, attachToRoot, component);
  }

  public static DialogExitAppRedBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component; the view must be a dialog_exit_app_red root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitAppRedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_exit_app_red, because the binding
    // is keyed by that layout id.
    return (DialogExitAppRedBinding)bind(component, view, R.layout.dialog_exit_app_red);
  }
}
