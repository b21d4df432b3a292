/*
 * Declares the view holder for the dialog_enter_account layout and exposes only the progress bar
 * and the money text view. It has no bindable variables, so callers set view state directly
 * through these two fields. Every static inflate and bind method ends in ViewDataBinding with this
 * layout id, and the short overloads supply DataBindingUtil's default component.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.walk.R;

public abstract class DialogEnterAccountBinding extends ViewDataBinding {
  // views
  @NonNull
  public final StripeProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvMoney;

  /**
   * @param component The executing data-binding component.
   * @param view The root view.
   * @param localFieldCount The number of the expected local fields in this binding.
   */
  protected DialogEnterAccountBinding(Object component, View view, int localFieldCount,
      AppCompatImageView ivBgRed, AppCompatImageView ivBgTop, LottieAnimationView lavLight,
      StripeProgressBar progressBar, AppCompatTextView tvMoney) {
    // The two background images and the Lottie view are accepted but not stored, so callers must
    // look them up from the root view to animate them.
    super(component, view, localFieldCount);
    this.progressBar = progressBar;
    this.tvMoney = tvMoney;
  }

  @NonNull
  public static DialogEnterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEnterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root gets no parent layout params.
    return ViewDataBinding.<DialogEnterAccountBinding>inflateInternal(inflater, R.layout.dialog_enter_account, null, false, component);
  }

  @NonNull
  public static DialogEnterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEnterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated layout to root immediately.
    return ViewDataBinding.<DialogEnterAccountBinding>inflateInternal(inflater, R.layout.dialog_enter_account, root, attachToRoot, component);
  }

  public static DialogEnterAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEnterAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_enter_account layout for the cast to hold.
    return (DialogEnterAccountBinding)bind(component, view, R.layout.dialog_enter_account);
  }
}
