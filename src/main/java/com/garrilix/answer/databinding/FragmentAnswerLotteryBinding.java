/*
 * Declares the binding for the fragment_answer_lottery layout. It holds nine view references,
 * among them the WheelSurfView, the lottery button and a StrokeTextView label, plus two bindable
 * variables: the AnswerLotteryFragment that receives clicks and the AnswerLotteryViewModel that
 * supplies texts. The subclass fills the views in its constructor and implements the setters. The
 * static inflate and bind methods tie the binding to R.layout.fragment_answer_lottery. The getters
 * return whatever the setters last stored.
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

public abstract class FragmentAnswerLotteryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvSurplusCount;

  @NonNull
  public final com.garrilix.common.widget.wheelsurfview.WheelSurfView wheelSurfView;

  @NonNull
  public final android.widget.LinearLayout btnLottery;

  @NonNull
  public final android.widget.ImageView ivVideoIcon;

  @NonNull
  public final com.garrilix.common.widget.StrokeTextView tvButtonText;

  @NonNull
  public final android.widget.TextView tvSurplusTip;

  @NonNull
  public final android.widget.FrameLayout flBannerContainer;

  /**
   * The subclass reads this field at click time to call the fragment's page and lottery methods.
   * It may be null, in which case clicks are ignored.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment mClick;

  /**
   * The subclass reads this field in executeBindings to obtain three LiveData texts. A null view
   * model unregisters them and blanks those texts.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel mViewModel;

  /**
   * The subclass passes 3 as _localFieldCount, one observed slot for each LiveData text. The views
   * arrive already cast from its bindings array.
   */
  protected FragmentAnswerLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flTranslucent, android.widget.ImageView ivBack, android.widget.TextView tvSurplusCount, com.garrilix.common.widget.wheelsurfview.WheelSurfView wheelSurfView, android.widget.LinearLayout btnLottery, android.widget.ImageView ivVideoIcon, com.garrilix.common.widget.StrokeTextView tvButtonText, android.widget.TextView tvSurplusTip, android.widget.FrameLayout flBannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.ivBack = ivBack;
    this.tvSurplusCount = tvSurplusCount;
    this.wheelSurfView = wheelSurfView;
    this.btnLottery = btnLottery;
    this.ivVideoIcon = ivVideoIcon;
    this.tvButtonText = tvButtonText;
    this.tvSurplusTip = tvSurplusTip;
    this.flBannerContainer = flBannerContainer;
  }

  /**
   * The subclass implements this by storing the value and requesting a rebind. No text depends on
   * it.
   */
  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment getClick() {
    return mClick;
  }

  /**
   * Setting a new view model makes the subclass re-read all three LiveData sources on the next
   * pass.
   */
  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component for callers without a custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAnswerLotteryBinding>inflateInternal(inflater, R.layout.fragment_answer_lottery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached layout, because root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentAnswerLotteryBinding>inflateInternal(inflater, R.layout.fragment_answer_lottery, null, false, component);
  }

  public static FragmentAnswerLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_answer_lottery for the cast to hold.
    return (FragmentAnswerLotteryBinding)bind(component, view, R.layout.fragment_answer_lottery);
  }
}
