/*
 * Holds typed references to thirteen views of layout fragment_red_envelop_rain_sign, exposed as
 * public final fields. Callers get an instance only through the static inflate and bind methods.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * component-taking sibling. Those siblings call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id and cast the result to this type. The concrete
 * subclass, FragmentRedEnvelopRainSignBindingImpl, locates the views and passes them up in a fixed
 * positional order.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.ralrolio.common_business.redenveloprain.view.NumberFlipView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.RoundedImageView;

/**
 * Abstract so that only the concrete binding for this layout can be built. Its fields are assigned
 * once in the constructor and never change afterwards.
 */
public abstract class FragmentRedEnvelopRainSignBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShapeTextView ensureTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final RoundedImageView resultAvatarIv;

  @NonNull
  public final ImageView firstLightIv;

  @NonNull
  public final ImageView secondLightIv;

  @NonNull
  public final TextView resultRightMoneyTv;

  @NonNull
  public final TextView signTextTv;

  @NonNull
  public final ConstraintLayout signFirstLayout;

  @NonNull
  public final ConstraintLayout signSecondLayout;

  @NonNull
  public final TextView signTitleTv;

  @NonNull
  public final FrameLayout ttAdContainer;

  /**
   * Receives every view of the layout from the subclass and keeps only those with a field here.
   * The argument order must match what the subclass passes. Several parameters share a type
   * (ImageView, TextView), so swapping two of them would still compile but would bind the wrong
   * view.
   */
  protected FragmentRedEnvelopRainSignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatarIv, ImageView bgIv, ImageView closeIv,
      ShapeTextView ensureTv, ImageView flagIv, TextView moneyTv,
      RoundedImageView resultAvatarIv, ImageView resultBigLightIv, ImageView resultCenterLightIv,
      TextView resultMoneyTv, TextView resultRightMoneyTv, TextView resultRightUnitTv,
      ImageView resultTagIv, NumberFlipView resultTestMoneyTv, TextView signTextTv,
      TextView resultUnitTv, ConstraintLayout signFirstLayout,
      ConstraintLayout signSecondLayout, ImageView tagIv, TextView signTitleTv,
      FrameLayout ttAdContainer, TextView unitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.closeIv = closeIv;
    this.ensureTv = ensureTv;
    this.moneyTv = moneyTv;
    this.resultAvatarIv = resultAvatarIv;
    // Two fields are named differently from their parameters: resultBigLightIv is stored as
    // firstLightIv, and resultCenterLightIv is stored as secondLightIv.
    this.firstLightIv = resultBigLightIv;
    this.secondLightIv = resultCenterLightIv;
    this.resultRightMoneyTv = resultRightMoneyTv;
    this.signTextTv = signTextTv;
    this.signFirstLayout = signFirstLayout;
    this.signSecondLayout = signSecondLayout;
    this.signTitleTv = signTitleTv;
    this.ttAdContainer = ttAdContainer;
  }

  @NonNull
  public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this call and the four-argument one inflate the same layout
    // by the same path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
    // layout params, following LayoutInflater rules. The cast assumes the library returns a
    // binding of this type for this layout id.
    return (FragmentRedEnvelopRainSignBinding)ViewDataBinding.<FragmentRedEnvelopRainSignBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain_sign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root view gets no container layout params until a
    // caller adds it somewhere.
    return (FragmentRedEnvelopRainSignBinding)ViewDataBinding.<FragmentRedEnvelopRainSignBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain_sign, null, false, component);
  }

  public static FragmentRedEnvelopRainSignBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one. The view must have been inflated from
    // this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedEnvelopRainSignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout id so the library can produce a binding of the matching type for the
    // given view.
    return (FragmentRedEnvelopRainSignBinding)bind(component, view, R.layout.fragment_red_envelop_rain_sign);
  }
}
