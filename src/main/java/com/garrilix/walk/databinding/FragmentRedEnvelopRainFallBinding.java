/*
 * Abstract binding for the fragment_red_envelop_rain_fall layout, exposing its views as public
 * final fields so callers reach them without findViewById. The constructor receives the mapped
 * views from the concrete subclass in a fixed order and copies a subset into the fields, several
 * under names that differ from their parameter names. The static inflate and bind overloads
 * resolve the layout resource or an inflated view into an instance. They fill in the default
 * binding component when none is given.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.walk.R;
import com.ralrolio.common_business.redenveloprain.view.RedPacketClickResultView;
import com.garrilix.walk.redenveloprain.view.RedPacketFallingView;

public abstract class FragmentRedEnvelopRainFallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  /** The same back view as btnClose: both close the page. */
  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final LottieAnimationView guideAnim;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the view passed as leftTimeTv, which is bindings[14] in the subclass.
   */
  @NonNull
  public final TextView tvCountDown;

  /**
   * Holds readyIv (bindings[4]); the subclass gives it a fixed size during binding.
   */
  @NonNull
  public final ImageView ivNumberScale;

  /**
   * Holds the Group passed as readyGroup.
   */
  @NonNull
  public final Group layoutStart;

  @NonNull
  public final RedPacketFallingView fallingView;

  /**
   * Holds packetIv (bindings[5]), sized during binding.
   */
  @NonNull
  public final ImageView ivHeader;

  /**
   * Holds packetBgIv (bindings[2]), which receives both a margin and a size during binding.
   */
  @NonNull
  public final ImageView ivBackdrop;

  @NonNull
  public final TextView redReadyDescTv;

  /**
   * Holds the view passed as coinIv (bindings[3]), which receives both a margin and a size during
   * binding.
   */
  @NonNull
  public final ImageView layoutBackground;

  /**
   * Holds the view passed as bgIv (bindings[1]).
   */
  @NonNull
  public final ImageView ivShadow;

  /**
   * Holds the view passed as redTipView.
   */
  @NonNull
  public final RedPacketClickResultView goldEffectView;

  /**
   * Holds the Group passed as resultGroup.
   */
  @NonNull
  public final Group layoutGoldResult;

  @NonNull
  public final TextView tvGoldAmount;

  /**
   * Holds rootLayout, which the subclass takes from bindings[0], the root of the layout.
   */
  @NonNull
  public final ConstraintLayout layoutPlaying;

  /**
   * Holds the Group passed as timeGroup.
   */
  @NonNull
  public final Group layoutResult;

  @NonNull
  public final ImageView coinIconIv;

  /**
   * Parameter order must match the order in which the subclass casts entries of its bindings
   * array, because both sides match by position, not by name.
   */
  protected FragmentRedEnvelopRainFallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, FrameLayout flStatusBar,
      LottieAnimationView guideAnim, TextView titleTv, TextView leftTimeTv, TextView leftTimeUnit,
      ImageView readyIv, Group readyGroup, RedPacketFallingView redFallingView, ImageView packetIv,
      ImageView packetBgIv, TextView redReadyDescTv, ImageView coinIv, ImageView bgIv,
      RedPacketClickResultView redTipView, ImageView resultCenterIv, Group resultGroup,
      TextView resultNumTv, ImageView resultPacketIv, ConstraintLayout rootLayout,
      ImageView roundIv, Group timeGroup, TextView totalCoinTv, ImageView coinIconIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = backIv;
    this.btnExit = backIv;
    this.flStatusBar = flStatusBar;
    this.guideAnim = guideAnim;
    this.tvTitle = titleTv;
    this.tvCountDown = leftTimeTv;
    this.ivNumberScale = readyIv;
    this.layoutStart = readyGroup;
    this.fallingView = redFallingView;
    this.ivHeader = packetIv;
    this.ivBackdrop = packetBgIv;
    this.redReadyDescTv = redReadyDescTv;
    this.layoutBackground = coinIv;
    this.ivShadow = bgIv;
    this.goldEffectView = redTipView;
    this.layoutGoldResult = resultGroup;
    this.tvGoldAmount = resultNumTv;
    this.layoutPlaying = rootLayout;
    this.layoutResult = timeGroup;
    this.coinIconIv = coinIconIv;
  }

  /**
   * Inflates with root as parent; whether the result is attached follows attachToRoot, as with
   * LayoutInflater.
   */
  @NonNull
  public static FragmentRedEnvelopRainFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedEnvelopRainFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedEnvelopRainFallBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain_fall, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static FragmentRedEnvelopRainFallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedEnvelopRainFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRedEnvelopRainFallBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain_fall, null, false, component);
  }

  public static FragmentRedEnvelopRainFallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for an inflated view of this layout and casts it to this type.
   */
  @Deprecated
  public static FragmentRedEnvelopRainFallBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRedEnvelopRainFallBinding)bind(component, view, R.layout.fragment_red_envelop_rain_fall);
  }
}
