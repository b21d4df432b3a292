/*
 * Declares typed references to thirteen views of the fragment_nine_lottery_zfb layout, plus the
 * static inflate and bind entry points for it, in the same shape as the fragment_nine_lottery
 * binding. A subclass passes twenty-three views in a fixed order. The constructor keeps thirteen
 * of them under public names that often differ from the parameter names. Overloads without a
 * component forward DataBindingUtil's default component.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrolio.common_business.R;
import com.ralrolio.common_business.widget.marqueeview.MarqueeView;

public abstract class FragmentNineLotteryZfbBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView closeIv;

  /**
   * Holds the ImageView passed as topIv.
   */
  @NonNull
  public final ImageView autoIv;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final GridView lotteryGrid;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout czLayout;

  @NonNull
  public final MarqueeView czListView;

  /**
   * Holds the TextView passed as residueTimes.
   */
  @NonNull
  public final TextView guizeText;

  @NonNull
  public final LinearLayout autoBtn;

  @NonNull
  public final ImageView startIv;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView jbBtn;

  /**
   * Renamed assignments: topIv to autoIv, gridView to lotteryGrid, marqueeLl to czLayout,
   * marqueeView to czListView, residueTimes to guizeText and selectLl to autoBtn. adContainer,
   * addTimesTv, backLl, circleRuleTv, addTimesTv2, lotteryAnimationLay, lotteryAnimationView,
   * timesLabelTv, timesLl and ruleIv are accepted but not stored, so the Lottie view and the ad
   * container of this layout have no field here.
   */
  protected FragmentNineLotteryZfbBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, TextView addTimesTv, LinearLayout backLl,
      ImageView backIv, ImageView closeIv, ImageView topIv, TextView circleRuleTv,
      TextView addTimesTv2, FrameLayout flStatusBar, FrameLayout lotteryAnimationLay,
      LottieAnimationView lotteryAnimationView, GridView gridView, RelativeLayout rootLayout,
      LinearLayout marqueeLl, MarqueeView marqueeView, TextView timesLabelTv,
      LinearLayout timesLl, ImageView ruleIv, TextView residueTimes, LinearLayout selectLl,
      ImageView startIv, TextView addTimesTv3, TextView circleRuleTv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.closeIv = closeIv;
    this.autoIv = topIv;
    this.flStatusBar = flStatusBar;
    this.lotteryGrid = gridView;
    this.rootLayout = rootLayout;
    this.czLayout = marqueeLl;
    this.czListView = marqueeView;
    this.guizeText = residueTimes;
    this.autoBtn = selectLl;
    this.startIv = startIv;
    // btnText is the view passed as addTimesTv3.
    this.btnText = addTimesTv3;
    // jbBtn is the view passed as circleRuleTv2.
    this.jbBtn = circleRuleTv2;
  }

  @NonNull
  public static FragmentNineLotteryZfbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNineLotteryZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the root gets no layout params from a parent.
    return (FragmentNineLotteryZfbBinding)inflateInternal(inflater, R.layout.fragment_nine_lottery_zfb, null, false, component);
  }

  public static FragmentNineLotteryZfbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNineLotteryZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNineLotteryZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNineLotteryZfbBinding)inflateInternal(inflater, R.layout.fragment_nine_lottery_zfb, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentNineLotteryZfbBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_nine_lottery_zfb.
    return (FragmentNineLotteryZfbBinding)bind(component, view, R.layout.fragment_nine_lottery_zfb);
  }
}
