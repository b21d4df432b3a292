/*
 * Declares typed, non-null references to sixteen views of the fragment_nine_lottery layout, plus
 * the static inflate and bind routes that produce a binding for it. A subclass supplies nineteen
 * views in a fixed order. The constructor stores sixteen of them under public names that often
 * differ from the parameter names, and callers reach a view only through those fields. Overloads
 * without a component forward DataBindingUtil's default component.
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
import com.youth.banner.Banner;

public abstract class FragmentNineLotteryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomTip;

  @NonNull
  public final TextView limitTip;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView luckIcon;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final FrameLayout giftLayout;

  @NonNull
  public final LottieAnimationView giftLottie;

  @NonNull
  public final GridView listView;

  /**
   * The layout's root RelativeLayout, which the implementation takes from slot 0.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout noticeContainer;

  @NonNull
  public final MarqueeView noticeView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final LinearLayout autoBtn;

  @NonNull
  public final ImageView startIv;

  /**
   * Renamed assignments: adContainer to bottomTip, addTimesTv to limitTip, backIv to closeBtn,
   * chooseAuto to luckIcon, lotteryAnimationLay to giftLayout, lotteryAnimationView to giftLottie,
   * gridView to listView, marqueeLl to noticeContainer, marqueeTv to noticeView, residueTimes to
   * countText and selectLl to autoBtn. backLl, banner and circleRuleTv are accepted but kept
   * nowhere.
   */
  protected FragmentNineLotteryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, TextView addTimesTv, LinearLayout backLl,
      ImageView backIv, Banner banner, ImageView bgImage, ImageView chooseAuto,
      TextView circleRuleTv, FrameLayout flStatusBar, FrameLayout lotteryAnimationLay,
      LottieAnimationView lotteryAnimationView, GridView gridView, RelativeLayout rootLayout,
      LinearLayout marqueeLl, MarqueeView marqueeTv, TextView residueTimes, LinearLayout bottomLl,
      LinearLayout selectLl, ImageView startIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTip = adContainer;
    this.limitTip = addTimesTv;
    this.closeBtn = backIv;
    this.bgImage = bgImage;
    this.luckIcon = chooseAuto;
    this.flStatusBar = flStatusBar;
    this.giftLayout = lotteryAnimationLay;
    this.giftLottie = lotteryAnimationView;
    this.listView = gridView;
    this.rootLayout = rootLayout;
    this.noticeContainer = marqueeLl;
    this.noticeView = marqueeTv;
    this.countText = residueTimes;
    this.bottomLl = bottomLl;
    this.autoBtn = selectLl;
    this.startIv = startIv;
  }

  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the root is returned without layout params from a
    // parent.
    return (FragmentNineLotteryBinding)inflateInternal(inflater, R.layout.fragment_nine_lottery, null, false, component);
  }

  public static FragmentNineLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNineLotteryBinding)inflateInternal(inflater, R.layout.fragment_nine_lottery, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentNineLotteryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_nine_lottery.
    return (FragmentNineLotteryBinding)bind(component, view, R.layout.fragment_nine_lottery);
  }
}
