/*
 * Declares the binding for the dialog_limited_time_activity layout. It exposes five located views
 * (two images, a ViewFlipper, a rules text and a close icon) and one bindable click handler.
 * Callers inflate or bind it and set the handler. DialogLimitedTimeActivityBindingImpl then
 * forwards taps on imgActivity, tvRules and ivClose to that handler.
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

public abstract class DialogLimitedTimeActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBg;

  @NonNull
  public final android.widget.ImageView imgActivity;

  @NonNull
  public final android.widget.ViewFlipper flipper;

  @NonNull
  public final android.widget.TextView tvRules;

  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * Receives taps: imgActivity calls onPlay, tvRules calls onCancel and ivClose calls onConfirm.
   * While it is null, those taps are ignored.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ActivityClickHandler mClickHandler;

  /**
   * Views arrive in constructor order, not slot order: the implementation passes imgBg from slot 4
   * first and imgActivity from slot 1 second.
   */
  protected DialogLimitedTimeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgBg, android.widget.ImageView imgActivity, android.widget.ViewFlipper flipper, android.widget.TextView tvRules, android.widget.ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.imgActivity = imgActivity;
    this.flipper = flipper;
    this.tvRules = tvRules;
    this.ivClose = ivClose;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ActivityClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ActivityClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Default-component overload. root supplies layout parameters and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater, R.layout.dialog_limited_time_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the dialog root gets no container layout parameters here.
   */
  @NonNull
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater, R.layout.dialog_limited_time_activity, null, false, component);
  }

  /**
   * Binds to an existing dialog_limited_time_activity root view and casts the result to this type.
   */
  public static DialogLimitedTimeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLimitedTimeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLimitedTimeActivityBinding)bind(component, view, R.layout.dialog_limited_time_activity);
  }
}
