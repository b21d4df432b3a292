/*
 * Declares the typed view handles and the single bindable value, amount, for the
 * dialog_rich_withdraw_red layout, and leaves setAmount to a subclass. The static inflate and bind
 * methods pass this layout's resource id to ViewDataBinding, and the simpler overloads supply the
 * default DataBindingComponent. The constructor stores the ad container, the animation view and
 * the amount text in final fields.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.garrilix.walk.R;

public abstract class DialogRichWithdrawRedBinding extends ViewDataBinding {
  @NonNull
  public final ShapeFrameLayout adContainer;

  /**
   * Assigned from the constructor's withdrawAnim argument.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView amountText;

  /**
   * Kept as a String; the subclass inserts it unchanged into the amount text's format arguments.
   */
  @Bindable
  protected String amount;

  protected DialogRichWithdrawRedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeFrameLayout adContainer, LottieAnimationView withdrawAnim,
      AppCompatTextView amountText) {
    // _localFieldCount tells the base class how many observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.lottieView = withdrawAnim;
    this.amountText = amountText;
  }

  public abstract void setAmount(@Nullable String amount);

  @NonNull
  public static DialogRichWithdrawRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component so callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRichWithdrawRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRichWithdrawRedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRichWithdrawRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false, root supplies only layout parameters for the inflated view.
    return ViewDataBinding.<DialogRichWithdrawRedBinding>inflateInternal(inflater, R.layout.dialog_rich_withdraw_red, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogRichWithdrawRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the returned view is detached.
    return ViewDataBinding.<DialogRichWithdrawRedBinding>inflateInternal(inflater, R.layout.dialog_rich_withdraw_red, null, false, bindingComponent);
  }

  @Deprecated
  public static DialogRichWithdrawRedBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an already inflated view, using the layout id to select the binding.
    return (DialogRichWithdrawRedBinding)bind(bindingComponent, view, R.layout.dialog_rich_withdraw_red);
  }
}
