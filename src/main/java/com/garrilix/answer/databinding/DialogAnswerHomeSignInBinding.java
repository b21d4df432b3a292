/*
 * Declares typed view handles and a bindable click-handler slot for the
 * R.layout.dialog_answer_home_sign_in layout, plus static factories that inflate or bind it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and bind ends in
 * ViewDataBinding.bind. DialogAnswerHomeSignInBindingImpl fills the view fields through the
 * protected constructor and implements setClickHandler, which stores the handler and schedules a
 * rebind.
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

public abstract class DialogAnswerHomeSignInBinding extends ViewDataBinding {
  /**
   * View handles are final and set once in the constructor, so callers can use them without null
   * checks once a binding exists.
   */
  @NonNull
  public final android.widget.LinearLayout clSignWay;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvVideoMoney;

  @NonNull
  public final android.widget.TextView tvSign;

  @NonNull
  public final android.widget.TextView tvSignList;

  @NonNull
  public final android.widget.LinearLayout clSignList;

  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final android.widget.GridView rvFirst;

  @NonNull
  public final android.widget.GridView rvSecond;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * Changed only through the abstract setClickHandler, so the subclass can flag a rebind; while
   * null, taps on the clickable views do nothing.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.ClickHandler mClickHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * arrive in field order, not layout order.
   */
  protected DialogAnswerHomeSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout clSignWay, android.widget.TextView tvMoney, android.widget.TextView tvVideoMoney, android.widget.TextView tvSign, android.widget.TextView tvSignList, android.widget.LinearLayout clSignList, android.widget.TextView tvBack, android.widget.GridView rvFirst, android.widget.GridView rvSecond, android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSignWay = clSignWay;
    this.tvMoney = tvMoney;
    this.tvVideoMoney = tvVideoMoney;
    this.tvSign = tvSign;
    this.tvSignList = tvSignList;
    this.clSignList = clSignList;
    this.tvBack = tvBack;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.adContainer = adContainer;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.ClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses the app-wide default component. When attachToRoot is false, root only supplies layout
   * parameters and the returned view is left unattached.
   */
  @NonNull
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerHomeSignInBinding>inflateInternal(inflater, R.layout.dialog_answer_home_sign_in, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container or dialog window.
   */
  @NonNull
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerHomeSignInBinding>inflateInternal(inflater, R.layout.dialog_answer_home_sign_in, null, false, component);
  }

  /**
   * Expects a view already inflated from dialog_answer_home_sign_in, because the result is cast to
   * this type.
   */
  public static DialogAnswerHomeSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnswerHomeSignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAnswerHomeSignInBinding)bind(component, view, R.layout.dialog_answer_home_sign_in);
  }
}
