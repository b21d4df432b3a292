/*
 * Declares the public surface of the game-task item layout: the gold TextView, the StrokeTextView
 * action button and a bindable TaskItemBean item whose setter the implementing class supplies.
 * Callers can inflate R.layout.item_game_task through the static inflate overloads, or wrap an
 * already inflated view with bind. Both routes go through ViewDataBinding helpers and return this
 * type. Overloads without a component argument fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class ItemGameTaskBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvGold;

  @NonNull
  public final com.garrilix.common.widget.StrokeTextView btnAction;

  /**
   * getItem reads this field; only the subclass setter writes it, and that setter also marks the
   * item dirty.
   */
  @Bindable
  protected com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and
   * ItemGameTaskBindingImpl passes 0.
   */
  protected ItemGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvGold, com.garrilix.common.widget.StrokeTextView btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGold = tvGold;
    this.btnAction = btnAction;
  }

  public abstract void setItem(@Nullable com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean item);

  @Nullable
  public com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemGameTaskBinding>inflateInternal(inflater, R.layout.item_game_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container.
    return ViewDataBinding.<ItemGameTaskBinding>inflateInternal(inflater, R.layout.item_game_task, null, false, component);
  }

  public static ItemGameTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the item_game_task layout id, so view must be the root of that
    // layout.
    return (ItemGameTaskBinding)bind(component, view, R.layout.item_game_task);
  }
}
