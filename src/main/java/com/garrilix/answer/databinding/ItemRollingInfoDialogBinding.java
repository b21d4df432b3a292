/*
 * Declares the binding type for the rolling-info dialog item layout. It exposes no views by field
 * and holds one bindable AnswerRollingBean.Broadcast item, the same bean type the
 * ItemRollingInfoBinding item uses. The implementing class supplies setItem. Inflate overloads
 * create R.layout.item_rolling_info_dialog and bind wraps an existing view, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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

public abstract class ItemRollingInfoDialogBinding extends ViewDataBinding {
  /**
   * getItem reads this field; it is written only through the subclass setter, which also marks it
   * dirty.
   */
  @Bindable
  protected com.garrilix.common.bean.qcjb.AnswerRollingBean.Broadcast mItem;

  /**
   * Takes no view arguments because this type keeps no child views as fields.
   */
  protected ItemRollingInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.garrilix.common.bean.qcjb.AnswerRollingBean.Broadcast item);

  @Nullable
  public com.garrilix.common.bean.qcjb.AnswerRollingBean.Broadcast getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemRollingInfoDialogBinding>inflateInternal(inflater, R.layout.item_rolling_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters.
    return ViewDataBinding.<ItemRollingInfoDialogBinding>inflateInternal(inflater, R.layout.item_rolling_info_dialog, null, false, component);
  }

  public static ItemRollingInfoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRollingInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the item_rolling_info_dialog layout id, so view must be the root of
    // that layout.
    return (ItemRollingInfoDialogBinding)bind(component, view, R.layout.item_rolling_info_dialog);
  }
}
