/*
 * Declares typed references to views of the fragment_answer_pic_guess_idiom layout, plus bindable
 * view-model and click-handler variables. The referenced views include six answer frames, two
 * lists, the hint and next buttons, and the binding of the nested top-reward layout. The
 * constructor receives thirty views from the concrete subclass in a fixed order and keeps sixteen
 * of them in public fields, most under new names. The static inflate and bind overloads create or
 * look up that subclass for this layout. Callers then supply the view model and click handler
 * through the abstract setters.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.AnswerPicGuessIdiomFragment;
import com.garrilix.walk.home.viewmodel.AnswerPicGuessIdiomViewModel;

public abstract class FragmentAnswerPicGuessIdiomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final FrameLayout fourthFrame;

  @NonNull
  public final FrameLayout fifthFrame;

  @NonNull
  public final FrameLayout sixthFrame;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * This is the binding of an included layout, not a view; the included layout's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutTopRewardBinding topReward;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView idiomList;

  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final ShapeTextView hintButton;

  @NonNull
  public final ShapeTextView nextButton;

  @NonNull
  public final View lineView;

  /**
   * Held for the concrete subclass, which reads it when rebinding; it may be null.
   */
  @Bindable
  protected AnswerPicGuessIdiomViewModel viewModel;

  @Bindable
  protected AnswerPicGuessIdiomFragment.ClickHandler clickHandler;

  /**
   * Parameters are bound by position. Several neighbours share a type, such as bgLeftImage,
   * ivBgTop and bgRightImage, so swapping two of them would still compile and put views in the
   * wrong fields. Sixteen of the thirty arguments are stored; for example, flAnswerFive becomes
   * fifthFrame and smAvatar becomes avatarImage.
   */
  protected FragmentAnswerPicGuessIdiomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bgLeftImage, AppCompatImageView ivBgTop,
      AppCompatImageView bgRightImage, Barrier barrierAnswer, FrameLayout flAnswerFirst,
      FrameLayout flAnswerSecond, FrameLayout flAnswerThird, FrameLayout flAnswerFourth,
      FrameLayout flAnswerFive, FrameLayout flAnswerSix, FrameLayout flContent,
      Guideline glCompare, AppCompatTextView tvTitle, LayoutTopRewardBinding topRewardLayout,
      AppCompatTextView tvChallenge, AppCompatImageView Ivleft, AppCompatImageView IvMiddle,
      AppCompatImageView IvRight, LinearLayoutCompat llLeft, LinearLayoutCompat llMiddle,
      LinearLayoutCompat llRight, ShapeableImageView smAvatar, ProgressBar pbLoading,
      RecyclerView rvIdiomList, RecyclerView rvAnswerList, ShapeConstraintLayout scl,
      ShapeTextView stvHint, AppCompatTextView tvGiveUp, ShapeTextView stvNext, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = ivBgTop;
    this.firstFrame = flAnswerFirst;
    this.secondFrame = flAnswerSecond;
    this.thirdFrame = flAnswerThird;
    this.fourthFrame = flAnswerFourth;
    this.fifthFrame = flAnswerFive;
    this.sixthFrame = flAnswerSix;
    this.titleText = tvTitle;
    this.topReward = topRewardLayout;
    this.avatarImage = smAvatar;
    this.loadingBar = pbLoading;
    this.idiomList = rvIdiomList;
    this.answerList = rvAnswerList;
    this.hintButton = stvHint;
    this.nextButton = stvNext;
    this.lineView = vLine;
  }

  /**
   * Takes null, as the annotation allows; the concrete subclass decides how the value reaches the
   * views.
   */
  public abstract void setViewModel(@Nullable AnswerPicGuessIdiomViewModel viewModel);

  /**
   * Takes null as well; the concrete subclass implements this alongside setViewModel.
   */
  public abstract void setClickHandler(@Nullable AnswerPicGuessIdiomFragment.ClickHandler clickHandler);

  @NonNull
  public static FragmentAnswerPicGuessIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerPicGuessIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerPicGuessIdiomBinding>inflateInternal(inflater, R.layout.fragment_answer_pic_guess_idiom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerPicGuessIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerPicGuessIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root gets no LayoutParams from a parent; the caller
    // adds the view itself.
    return ViewDataBinding.<FragmentAnswerPicGuessIdiomBinding>inflateInternal(inflater, R.layout.fragment_answer_pic_guess_idiom, null, false, component);
  }

  public static FragmentAnswerPicGuessIdiomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerPicGuessIdiomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by layout id rather than inflating, so the view must come from
    // fragment_answer_pic_guess_idiom; the result is cast to this type.
    return (FragmentAnswerPicGuessIdiomBinding)bind(component, view, R.layout.fragment_answer_pic_guess_idiom);
  }
}
