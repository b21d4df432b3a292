package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrolio.common_business.R;

/**
 * Typed holder for R.layout.dialog_nine_lottery_anim. It declares no variables, and lottieView is
 * the only child it exposes.
 */
public abstract class DialogNineLotteryAnimBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * lottieView is the view with id start_anim, taken from slot 1 of the bindings array.
   */
  protected DialogNineLotteryAnimBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView startAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = startAnim;
  }

  @NonNull
  public static DialogNineLotteryAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogNineLotteryAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root is not added
    // to it.
    return ViewDataBinding.<DialogNineLotteryAnimBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_anim, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNineLotteryAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogNineLotteryAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params on the layout root are not applied.
    return ViewDataBinding.<DialogNineLotteryAnimBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_anim, null, false, component);
  }

  public static DialogNineLotteryAnimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogNineLotteryAnimBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from this layout.
    return (DialogNineLotteryAnimBinding)bind(component, view, R.layout.dialog_nine_lottery_anim);
  }
}
