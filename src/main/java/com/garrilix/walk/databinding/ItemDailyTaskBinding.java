/*
 * Declares the typed view handle for the item_daily_task layout, one row per daily task item. It
 * exposes the task icon, title, reward text, a button, a progress bar and a finish text as final
 * fields. It also exposes a ConstraintLayout Group, which toggles the visibility of the views it
 * references together. The row's data is a DailyTaskBean.ItemBean held in a bindable field. That
 * field is set through the abstract setItem and read back with getItem. The static factories
 * inflate the layout or wrap an existing view through ViewDataBinding with this layout id.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.bean.cddn.DailyTaskBean;
import com.garrilix.walk.R;

public abstract class ItemDailyTaskBinding extends ViewDataBinding {

  /**
   * Being a Group, changing its visibility applies to every view it references in one call.
   */
  @NonNull
  public final Group gpFinishProgress;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeTextView stvBtn;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvFinishText;

  @NonNull
  public final AppCompatTextView tvReward;

  /**
   * Holds the row's current item; the concrete subclass fills it through setItem and getItem
   * returns it as is.
   */
  @Bindable
  protected DailyTaskBean.ItemBean item;

  /**
   * The concrete subclass passes the views already located for this layout.
   */
  protected ItemDailyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Group gpFinishProgress, ShapeableImageView ivIcon, ProgressBar progressBar,
      ShapeTextView stvBtn, AppCompatTextView tvTitle, AppCompatTextView tvFinishText,
      AppCompatTextView tvReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpFinishProgress = gpFinishProgress;
    this.ivIcon = ivIcon;
    this.progressBar = progressBar;
    this.stvBtn = stvBtn;
    this.tvTitle = tvTitle;
    this.tvFinishText = tvFinishText;
    this.tvReward = tvReward;
  }

  /**
   * The concrete subclass stores the item and decides when the row is rebound.
   */
  public abstract void setItem(@Nullable DailyTaskBean.ItemBean item);

  @Nullable
  public DailyTaskBean.ItemBean getItem() {
    return item;
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the row comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false applies no parent layout params.
    return ViewDataBinding.<ItemDailyTaskBinding>inflateInternal(inflater, R.layout.item_daily_task, null, false, component);
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In an adapter, pass the list as parent with false so the row gets its layout params while
    // the adapter adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each overload reaches inflateInternal or bind with this layout's id.
    return ViewDataBinding.<ItemDailyTaskBinding>inflateInternal(inflater, R.layout.item_daily_task, root, attachToRoot, component);
  }

  public static ItemDailyTaskBinding bind(@NonNull View view) {
    // Uses the default component for wrapping an existing row view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ItemDailyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given hierarchy with this layout's id and narrows the result to this type.
    return (ItemDailyTaskBinding)bind(component, view, R.layout.item_daily_task);
  }
}
