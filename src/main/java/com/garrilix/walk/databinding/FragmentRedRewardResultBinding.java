/*
 * Binds the red-reward result layout to Java fields and exposes two bindable variables, a click
 * handler and a view model, which a concrete subclass turns into view updates. Every static bind
 * and inflate overload resolves the layout resource fragment_red_reward_result. The overloads
 * without a component argument pass DataBindingUtil's default component, and the deprecated ones
 * hand a caller-supplied component straight to ViewDataBinding. Callers get an instance from these
 * factories and then call setHandler and setViewModel, which the subclass implements.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;
import com.garrilix.walk.reward.fragment.RedRewardResultFragment;
import com.garrilix.walk.reward.viewmodel.RedRewardResultViewModel;

/**
 * Subclasses receive views that have already been located and must implement the two abstract
 * setters that record a variable and schedule a rebind.
 */
public abstract class FragmentRedRewardResultBinding extends ViewDataBinding {
  @NonNull
  public final ShapeFrameLayout adContainer;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final ShapeableImageView headImage;

  @NonNull
  public final AppCompatTextView moneyText;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView userMoneyText;

  /**
   * The subclass's click listeners read this when a click happens, so it may stay null until
   * setHandler is called.
   */
  @Bindable
  protected RedRewardResultFragment.ClickProxy handler;

  /**
   * Supplies the texts and the image source shown; when it is null the subclass still formats the
   * two money strings, but with null values.
   */
  @Bindable
  protected RedRewardResultViewModel viewModel;

  /**
   * Takes thirteen views in layout order but keeps only the nine that have public fields;
   * _localFieldCount is the number of observable fields the subclass tracks, zero in the shown
   * subclass.
   */
  protected FragmentRedRewardResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeFrameLayout adContainer, FrameLayout statusBar, AppCompatImageView closeButton,
      AppCompatImageView headFrame, View lineOne, RecyclerView recordList,
      ShapeableImageView headImage, AppCompatTextView moneyText, AppCompatTextView blessingText,
      AppCompatTextView userMoneyText, AppCompatTextView withdrawWayText,
      AppCompatTextView subtitleText, ShapeTextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.statusBar = statusBar;
    this.closeButton = closeButton;
    this.recordList = recordList;
    this.headImage = headImage;
    this.moneyText = moneyText;
    this.userMoneyText = userMoneyText;
    this.subtitleText = subtitleText;
    this.confirmButton = confirmButton;
  }

  /**
   * Expects a view inflated from fragment_red_reward_result; the deprecated overload below does
   * the lookup and the cast.
   */
  public static FragmentRedRewardResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRedRewardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedRewardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied and the root view is left
    // unattached.
    return ViewDataBinding.<FragmentRedRewardResultBinding>inflateInternal(inflater, R.layout.fragment_red_reward_result, null, false, component);
  }

  @Deprecated
  public static FragmentRedRewardResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRedRewardResultBinding)bind(component, view, R.layout.fragment_red_reward_result);
  }

  @Deprecated
  @NonNull
  public static FragmentRedRewardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedRewardResultBinding>inflateInternal(inflater, R.layout.fragment_red_reward_result, root, attachToRoot, component);
  }

  /**
   * Returns the last handler passed to setHandler, or null if none has been set.
   */
  @Nullable
  public RedRewardResultFragment.ClickProxy getHandler() {
    return handler;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind instead of updating views
   * at once.
   */
  public abstract void setHandler(@Nullable RedRewardResultFragment.ClickProxy handler);

  @NonNull
  public static FragmentRedRewardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like setHandler, this only records the value; the texts and image change on the next
   * executeBindings.
   */
  public abstract void setViewModel(@Nullable RedRewardResultViewModel viewModel);
}
