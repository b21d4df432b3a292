/*
 * Holds typed references to five views of layout item_nine_lottery_zfb_grid: the center and top
 * images, the content background, the common layout and the number text. Each static inflate and
 * bind overload reaches ViewDataBinding with this layout id and casts the result to this type.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * ItemNineLotteryZfbGridBindingImpl passes the views in constructor order and keeps the top view
 * privately.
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
 * Has the same view fields as ItemNineLotteryGridBinding except for a root field. The top view
 * here is reachable only through the subclass's private field or getRoot().
 */
public abstract class ItemNineLotteryZfbGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centerIv;

  @NonNull
  public final ShapeConstraintLayout commonLayout;

  @NonNull
  public final View itemContentBg;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final ImageView topIv;

  /**
   * Arguments are positional and must follow the subclass's order. No parameter is given for the
   * top view.
   */
  protected ItemNineLotteryZfbGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView centerIv, ShapeConstraintLayout commonLayout,
      View itemContentBg, TextView numTv, ImageView topIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerIv = centerIv;
    this.commonLayout = commonLayout;
    this.itemContentBg = itemContentBg;
    this.numTv = numTv;
    this.topIv = topIv;
  }

  @NonNull
  public static ItemNineLotteryZfbGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNineLotteryZfbGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is attached to root only when attachToRoot is true. The cast assumes the library
    // maps this layout id to this type.
    return (ItemNineLotteryZfbGridBinding)ViewDataBinding.<ItemNineLotteryZfbGridBinding>inflateInternal(inflater, R.layout.item_nine_lottery_zfb_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNineLotteryZfbGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate, routed through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNineLotteryZfbGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view has no container layout
    // params until it is added.
    return (ItemNineLotteryZfbGridBinding)ViewDataBinding.<ItemNineLotteryZfbGridBinding>inflateInternal(inflater, R.layout.item_nine_lottery_zfb_grid, null, false, component);
  }

  public static ItemNineLotteryZfbGridBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_nine_lottery_zfb_grid.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNineLotteryZfbGridBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout id so the library produces the matching binding for the view.
    return (ItemNineLotteryZfbGridBinding)bind(component, view, R.layout.item_nine_lottery_zfb_grid);
  }
}
