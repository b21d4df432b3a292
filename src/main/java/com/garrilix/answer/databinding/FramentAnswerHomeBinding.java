/*
 * Declares the typed view fields and bound variables of the answer home layout, and the static
 * inflate and bind entry points that produce a binding for R.layout.frament_answer_home. Callers
 * reach views directly through the final fields. They set the click handler, fragment and response
 * through abstract setters, whose subclass records the change and schedules a rebind. The getters
 * return only what was last set, or null. Every inflate overload ends in inflateInternal with the
 * same layout id, and bind attaches to a view already inflated from that layout.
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

public abstract class FramentAnswerHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  /**
   * Binding of an included top bar layout; its child views are reached through this binding, not
   * through fields here.
   */
  @NonNull
  public final com.garrilix.answer.databinding.ViewHomeTopBarBinding includeRoot;

  /**
   * A different include type from includeRoot, with its own binding class.
   */
  @NonNull
  public final com.garrilix.answer.databinding.ViewHomeTopBarAnswerBinding includeHomeTopBar;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  @NonNull
  public final android.widget.ViewFlipper vfRollingInfo;

  @NonNull
  public final android.widget.TextView tvThousandsYuanTip;

  @NonNull
  public final android.widget.ImageView ivRank;

  @NonNull
  public final android.widget.ImageView btnStart;

  @NonNull
  public final android.widget.ImageView ivStart;

  @NonNull
  public final android.widget.TextView tvNoticeInfo;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavUnWithdraw;

  @NonNull
  public final android.widget.TextView tvCountdown;

  @NonNull
  public final androidx.constraintlayout.widget.Group gpNoWithdraw;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavTask;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavTaskLookup;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavTaskTakeAward;

  /**
   * Included binding; the constructor registers it as a child so it rebinds with this one.
   */
  @NonNull
  public final com.garrilix.answer.databinding.ViewBottomProgressBarBinding includePassProgressBar;

  /**
   * A second include of the same top bar layout as includeRoot, bound separately.
   */
  @NonNull
  public final com.garrilix.answer.databinding.ViewHomeTopBarBinding includeLive;

  @NonNull
  public final android.widget.FrameLayout ivGift;

  /**
   * Read at click time by the rank view's listener, so a newly set handler works without a rebind.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler mClickHandler;

  /**
   * Passed to the included default page as its retry listener.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment mFragment;

  /**
   * Passed to the included default page as its response.
   */
  @Bindable
  protected com.garrilix.common.network.ApiResponse mResponse;

  /**
   * Parameter order must match the slot order the subclass casts from its bindings array; each
   * include is registered with setContainedBinding as a child binding.
   */
  protected FramentAnswerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flStatusBar, com.garrilix.answer.databinding.ViewHomeTopBarBinding includeRoot, com.garrilix.answer.databinding.ViewHomeTopBarAnswerBinding includeHomeTopBar, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.core.widget.NestedScrollView nestedScrollView, android.widget.ViewFlipper vfRollingInfo, android.widget.TextView tvThousandsYuanTip, android.widget.ImageView ivRank, android.widget.ImageView btnStart, android.widget.ImageView ivStart, android.widget.TextView tvNoticeInfo, com.airbnb.lottie.LottieAnimationView lavUnWithdraw, android.widget.TextView tvCountdown, androidx.constraintlayout.widget.Group gpNoWithdraw, com.airbnb.lottie.LottieAnimationView lavTask, com.airbnb.lottie.LottieAnimationView lavTaskLookup, com.airbnb.lottie.LottieAnimationView lavTaskTakeAward, com.garrilix.answer.databinding.ViewBottomProgressBarBinding includePassProgressBar, com.garrilix.answer.databinding.ViewHomeTopBarBinding includeLive, android.widget.FrameLayout ivGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.includeRoot = includeRoot;
    setContainedBinding(this.includeRoot);
    this.includeHomeTopBar = includeHomeTopBar;
    setContainedBinding(this.includeHomeTopBar);
    this.refreshLayout = refreshLayout;
    this.nestedScrollView = nestedScrollView;
    this.vfRollingInfo = vfRollingInfo;
    this.tvThousandsYuanTip = tvThousandsYuanTip;
    this.ivRank = ivRank;
    this.btnStart = btnStart;
    this.ivStart = ivStart;
    this.tvNoticeInfo = tvNoticeInfo;
    this.lavUnWithdraw = lavUnWithdraw;
    this.tvCountdown = tvCountdown;
    this.gpNoWithdraw = gpNoWithdraw;
    this.lavTask = lavTask;
    this.lavTaskLookup = lavTaskLookup;
    this.lavTaskTakeAward = lavTaskTakeAward;
    this.includePassProgressBar = includePassProgressBar;
    setContainedBinding(this.includePassProgressBar);
    this.includeLive = includeLive;
    setContainedBinding(this.includeLive);
    this.ivGift = ivGift;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setFragment(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment fragment);

  @Nullable
  public com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment getFragment() {
    return mFragment;
  }

  public abstract void setResponse(@Nullable com.garrilix.common.network.ApiResponse response);

  @Nullable
  public com.garrilix.common.network.ApiResponse getResponse() {
    return mResponse;
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules: when attachToRoot is true the inflated tree is added to root,
   * otherwise root only supplies layout params.
   */
  @NonNull
  @Deprecated
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches.
   */
  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example by the fragment itself.
   */
  public static FramentAnswerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentAnswerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library call is narrowed to this type.
    return (FramentAnswerHomeBinding)bind(component, view, R.layout.frament_answer_home);
  }
}
