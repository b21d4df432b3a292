/*
 * Gives typed access to the dialog_nine_lottery_close layout, with no bindable variables. Every
 * inflate and bind overload ends in inflateInternal or bind with that layout id, defaulting to
 * DataBindingUtil's default component. Only three of the six views the constructor receives are
 * kept as public fields: the current-count text as the action button, the title as contentText and
 * the close image.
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
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogNineLotteryCloseBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView closeImage;

  /**
   * sclRoot, tvRedPackTitle and tvTitleTwo are accepted but not stored, so they are reachable only
   * through the root view.
   */
  protected DialogNineLotteryCloseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeConstraintLayout sclRoot, ShapeTextView tvCurrentCount,
      TextView tvRedPackTitle, TextView tvTitle, TextView tvTitleTwo, ImageView vClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = tvCurrentCount;
    this.contentText = tvTitle;
    this.closeImage = vClose;
  }

  @NonNull
  public static DialogNineLotteryCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogNineLotteryCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id, so the returned binding always matches it.
    return ViewDataBinding.<DialogNineLotteryCloseBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_close, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNineLotteryCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogNineLotteryCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent; the caller must attach it.
    return ViewDataBinding.<DialogNineLotteryCloseBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_close, null, false, component);
  }

  public static DialogNineLotteryCloseBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogNineLotteryCloseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view against the same layout id and narrows the result to this type.
    return (DialogNineLotteryCloseBinding)bind(component, view, R.layout.dialog_nine_lottery_close);
  }
}
