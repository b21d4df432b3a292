/*
 * Declares the typed view holder for the fragment_answer_qy layout. It has one final field per
 * view the layout gives an id, plus two bindable variables: the AnswerQYFragment click target and
 * the AnswerQYViewModel. Callers get an instance through inflate or bind, which pass the layout
 * resource to ViewDataBinding so the concrete binding for that layout is built. They then set
 * click and vm so the bound views get their text, visibility and click handlers. The setters are
 * abstract, so the subclass decides how a new value triggers a rebind.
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

public abstract class FragmentAnswerQyBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the mapped views and is annotated
   * non-null, so code can use it without checks after inflation.
   */
  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvPageTitle;

  @NonNull
  public final android.widget.ImageView answerSignIv;

  @NonNull
  public final android.widget.TextView tvHowAnswer;

  @NonNull
  public final android.widget.LinearLayout addLifeLayout;

  @NonNull
  public final android.widget.TextView tvLives;

  @NonNull
  public final android.widget.TextView tvLiveTime;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavTimeAcceleration;

  @NonNull
  public final android.widget.LinearLayout levelLayout;

  @NonNull
  public final com.garrilix.answer.widget.TextProgressBar levelProgress;

  @NonNull
  public final android.widget.ImageView luckyPackIv;

  @NonNull
  public final android.widget.ImageView luckPacketTipIv;

  @NonNull
  public final android.widget.LinearLayout partTimeLayout;

  @NonNull
  public final android.widget.ProgressBar partTimeProgress;

  @NonNull
  public final android.widget.TextView tvTxDes;

  @NonNull
  public final android.widget.ProgressBar txProgress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView levelRv;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView idiomRv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView keyRv;

  @NonNull
  public final android.widget.LinearLayout adPassLayout;

  @NonNull
  public final android.widget.TextView tvAdPass;

  @NonNull
  public final android.widget.TextView adPassCountTv;

  @NonNull
  public final android.widget.TextView tvAdPassCd;

  @NonNull
  public final android.widget.LinearLayout fastPassLayout;

  @NonNull
  public final android.widget.TextView tvFastPass;

  @NonNull
  public final android.widget.TextView tvFastPassCount;

  @NonNull
  public final android.widget.LinearLayout lotteryLayout;

  @NonNull
  public final android.widget.TextView lotteryCountTv;

  @NonNull
  public final android.widget.TextView tvLotteryCd;

  @NonNull
  public final android.widget.LinearLayout loadFailLayout;

  @NonNull
  public final android.widget.TextView tvLoadFail;

  @NonNull
  public final android.widget.TextView btnLoadAgain;

  @NonNull
  public final android.widget.FrameLayout animContainer;

  /**
   * Holds the object whose methods the layout's clicks call; setClick stores it here, and getClick
   * returns null until then.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment mClick;

  /**
   * Supplies the LiveData the bound views show; while it is null, every bound text is set to null
   * and every bound visibility to GONE.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel mVm;

  /**
   * A subclass must pass the views in exactly this order; swapping two arguments of the same type
   * still compiles but wires a field to the wrong view. _localFieldCount tells the base class how
   * many observed values it must track.
   */
  protected FragmentAnswerQyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flTranslucent, android.widget.ImageView ivBack, android.widget.TextView tvPageTitle, android.widget.ImageView answerSignIv, android.widget.TextView tvHowAnswer, android.widget.LinearLayout addLifeLayout, android.widget.TextView tvLives, android.widget.TextView tvLiveTime, com.airbnb.lottie.LottieAnimationView lavTimeAcceleration, android.widget.LinearLayout levelLayout, com.garrilix.answer.widget.TextProgressBar levelProgress, android.widget.ImageView luckyPackIv, android.widget.ImageView luckPacketTipIv, android.widget.LinearLayout partTimeLayout, android.widget.ProgressBar partTimeProgress, android.widget.TextView tvTxDes, android.widget.ProgressBar txProgress, androidx.recyclerview.widget.RecyclerView levelRv, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView idiomRv, androidx.recyclerview.widget.RecyclerView keyRv, android.widget.LinearLayout adPassLayout, android.widget.TextView tvAdPass, android.widget.TextView adPassCountTv, android.widget.TextView tvAdPassCd, android.widget.LinearLayout fastPassLayout, android.widget.TextView tvFastPass, android.widget.TextView tvFastPassCount, android.widget.LinearLayout lotteryLayout, android.widget.TextView lotteryCountTv, android.widget.TextView tvLotteryCd, android.widget.LinearLayout loadFailLayout, android.widget.TextView tvLoadFail, android.widget.TextView btnLoadAgain, android.widget.FrameLayout animContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.ivBack = ivBack;
    this.tvPageTitle = tvPageTitle;
    this.answerSignIv = answerSignIv;
    this.tvHowAnswer = tvHowAnswer;
    this.addLifeLayout = addLifeLayout;
    this.tvLives = tvLives;
    this.tvLiveTime = tvLiveTime;
    this.lavTimeAcceleration = lavTimeAcceleration;
    this.levelLayout = levelLayout;
    this.levelProgress = levelProgress;
    this.luckyPackIv = luckyPackIv;
    this.luckPacketTipIv = luckPacketTipIv;
    this.partTimeLayout = partTimeLayout;
    this.partTimeProgress = partTimeProgress;
    this.tvTxDes = tvTxDes;
    this.txProgress = txProgress;
    this.levelRv = levelRv;
    this.refreshLayout = refreshLayout;
    this.idiomRv = idiomRv;
    this.keyRv = keyRv;
    this.adPassLayout = adPassLayout;
    this.tvAdPass = tvAdPass;
    this.adPassCountTv = adPassCountTv;
    this.tvAdPassCd = tvAdPassCd;
    this.fastPassLayout = fastPassLayout;
    this.tvFastPass = tvFastPass;
    this.tvFastPassCount = tvFastPassCount;
    this.lotteryLayout = lotteryLayout;
    this.lotteryCountTv = lotteryCountTv;
    this.tvLotteryCd = tvLotteryCd;
    this.loadFailLayout = loadFailLayout;
    this.tvLoadFail = tvLoadFail;
    this.btnLoadAgain = btnLoadAgain;
    this.animContainer = animContainer;
  }

  /**
   * Abstract so the concrete binding can mark the click variable dirty and request a rebind as
   * well as storing it.
   */
  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment getClick() {
    return mClick;
  }

  /**
   * Abstract for the same reason as setClick: storing the view model must also mark it dirty so
   * the views are refreshed.
   */
  public abstract void setVm(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel vm);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel getVm() {
    return mVm;
  }

  /**
   * Following LayoutInflater, root supplies layout parameters and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_answer_qy and casts the result, so the layout and
    // this class must stay paired.
    return ViewDataBinding.<FragmentAnswerQyBinding>inflateInternal(inflater, R.layout.fragment_answer_qy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add the returned root
   * view.
   */
  @NonNull
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerQyBinding>inflateInternal(inflater, R.layout.fragment_answer_qy, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_answer_qy instead of inflating a new one.
   */
  public static FragmentAnswerQyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerQyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_answer_qy.
    return (FragmentAnswerQyBinding)bind(component, view, R.layout.fragment_answer_qy);
  }
}
