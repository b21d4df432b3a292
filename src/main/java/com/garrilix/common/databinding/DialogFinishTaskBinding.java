/*
 * Declares the data-binding contract for the finish-task dialog layout: two bindable variables, a
 * click handler and an Integer type, whose setters a subclass implements to mark state dirty and
 * schedule a rebind. The static inflate and bind factories all resolve to the same layout resource
 * through ViewDataBinding, and differ only in parent, attach flag and binding component. The
 * overloads without a component pass the default one from DataBindingUtil.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.dialog.FinishTaskDialog;

public abstract class DialogFinishTaskBinding extends ViewDataBinding {
  @Bindable
  protected FinishTaskDialog.ActionListener mClickHandler;

  @Bindable
  protected Integer mType;

  protected DialogFinishTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickHandler(@Nullable FinishTaskDialog.ActionListener clickHandler);

  public abstract void setType(@Nullable Integer type);

  /**
   * Returns the value last given to setType, or null before any call.
   */
  @Nullable
  public Integer getType() {
    return mType;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFinishTaskBinding>inflateInternal(inflater, R.layout.dialog_finish_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFinishTaskBinding>inflateInternal(inflater, R.layout.dialog_finish_task, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static DialogFinishTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFinishTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFinishTaskBinding)bind(component, view, R.layout.dialog_finish_task);
  }
}
