/*
 * Declares the rank item layout's public surface: the reward TextView and two bindable variables,
 * a RankItemBean item and a boxed Integer position, whose setters the implementing class supplies.
 * The static inflate overloads create the view from R.layout.item_rank, and bind wraps an existing
 * one. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemRankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvReward;

  @Bindable
  protected com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean mItem;

  /**
   * Position is a boxed Integer, so it stays null until set, and unboxing it unchecked would throw
   * NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  protected ItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReward = tvReward;
  }

  public abstract void setItem(@Nullable com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean item);

  @Nullable
  public com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean getItem() {
    return mItem;
  }

  /**
   * ItemRankBindingImpl implements this with its own dirty bit 0x2, kept apart from the item's
   * 0x1, so position can change without the item.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, R.layout.item_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root carries no container layout parameters.
    return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, R.layout.item_rank, null, false, component);
  }

  public static ItemRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by the item_rank layout id, so view must be the root of that layout.
    return (ItemRankBinding)bind(component, view, R.layout.item_rank);
  }
}
