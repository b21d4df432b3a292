/*
 * Declares the binding contract for the dialog_game_task layout. It holds the two tab TextViews,
 * the swipe-refresh container and the RecyclerView found in the inflated tree, plus five bindable
 * variables whose setters are abstract. Callers obtain an instance through inflate or bind, then
 * push values through the setters. DialogGameTaskBindingImpl stores each value, marks it dirty and
 * later applies it to the views. In that implementation only type and click affect the views: type
 * picks the selected tab and click receives tab taps.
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

public abstract class DialogGameTaskBinding extends ViewDataBinding {
  /**
   * Tab view whose selected state follows type == 1; its taps reach the click handler's
   * onClickTab1.
   */
  @NonNull
  public final android.widget.TextView tvTab1;

  @NonNull
  public final android.widget.TextView tvTab2;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @Bindable
  protected com.garrilix.common.network.RetryListener mRetryCallback;

  /**
   * Tab selector read by the implementation: 1 selects tvTab1, 2 selects tvTab2, and null or any
   * other value leaves both tabs unselected.
   */
  @Bindable
  protected java.lang.Integer mType;

  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mViewModel;

  /**
   * Read when a tap happens, so a handler set after the listeners are attached still receives
   * taps; while it is null, taps are dropped.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler mClick;

  @Bindable
  protected com.garrilix.common.network.ApiResponse mStateObj;

  /**
   * Receives views the implementation's constructor has already located. _localFieldCount is the
   * number of observable fields watched, which the implementation passes as 0.
   */
  protected DialogGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTab1, android.widget.TextView tvTab2, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe, androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.swipe = swipe;
    this.rv = rv;
  }

  public abstract void setRetryCallback(@Nullable com.garrilix.common.network.RetryListener retryCallback);

  @Nullable
  public com.garrilix.common.network.RetryListener getRetryCallback() {
    return mRetryCallback;
  }

  public abstract void setType(@Nullable java.lang.Integer type);

  @Nullable
  public java.lang.Integer getType() {
    return mType;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler getClick() {
    return mClick;
  }

  public abstract void setStateObj(@Nullable com.garrilix.common.network.ApiResponse stateObj);

  @Nullable
  public com.garrilix.common.network.ApiResponse getStateObj() {
    return mStateObj;
  }

  /**
   * Uses the default binding component. root supplies layout parameters and becomes the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root gets no container layout parameters until it is
   * added to one.
   */
  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, null, false, component);
  }

  /**
   * Wraps an already-inflated dialog_game_task view instead of inflating a new one, and casts the
   * result to this type.
   */
  public static DialogGameTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGameTaskBinding)bind(component, view, R.layout.dialog_game_task);
  }
}
