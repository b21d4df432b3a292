/*
 * Holds typed references to the six views of layout item_nine_lottery_grid, including the top
 * ShapeConstraintLayout as rootLayout. Every inflate and bind overload ends in ViewDataBinding
 * with this layout id and casts the result to this type. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). ItemNineLotteryGridBindingImpl supplies the views in
 * constructor order.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * Fields are set once in the constructor. Callers read views through them instead of calling
 * findViewById.
 */
public abstract class ItemNineLotteryGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centerIv;

  @NonNull
  public final ShapeConstraintLayout commonLayout;

  @NonNull
  public final View itemContentBg;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final ImageView topIv;

  /**
   * Arguments are positional and must follow the order used by the subclass. commonLayout and root
   * are both ShapeConstraintLayout, so swapping them would still compile.
   */
  protected ItemNineLotteryGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerIv, ShapeConstraintLayout commonLayout, View itemContentBg, TextView numTv,
      ShapeConstraintLayout root, ImageView topIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerIv = centerIv;
    this.commonLayout = commonLayout;
    this.itemContentBg = itemContentBg;
    this.numTv = numTv;
    // The parameter root becomes rootLayout. The subclass passes slot 0, the layout's top view,
    // which is separate from the _root handed to the parent.
    this.rootLayout = root;
    this.topIv = topIv;
  }

  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both inflate paths behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true. Otherwise root only shapes the layout
    // params.
    return (ItemNineLotteryGridBinding)ViewDataBinding.<ItemNineLotteryGridBinding>inflateInternal(inflater, R.layout.item_nine_lottery_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate, routed through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // container.
    return (ItemNineLotteryGridBinding)ViewDataBinding.<ItemNineLotteryGridBinding>inflateInternal(inflater, R.layout.item_nine_lottery_grid, null, false, component);
  }

  public static ItemNineLotteryGridBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_nine_lottery_grid, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNineLotteryGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this type.
    return (ItemNineLotteryGridBinding)bind(component, view, R.layout.item_nine_lottery_grid);
  }
}
