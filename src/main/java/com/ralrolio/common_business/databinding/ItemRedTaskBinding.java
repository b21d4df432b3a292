/*
 * Entry points for layout item_red_task. Every inflate and bind overload reaches ViewDataBinding
 * with this layout id and casts the result to this type. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The type exposes no view fields, so callers reach the
 * views through getRoot() or the view tree.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrolio.common_business.R;
import com.hjq.shape.view.ShapeView;

public abstract class ItemRedTaskBinding extends ViewDataBinding {
  /**
   * Receives eight views in the subclass's positional order, but only the first three arguments
   * reach the parent and no field keeps any view.
   */
  protected ItemRedTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemActionTv, TextView itemContentTv, LottieAnimationView itemGuideAnim,
      TextView itemProgressTv, ImageView leftIcon, View line, ConstraintLayout root,
      ShapeView shapeBg) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is attached to root only when attachToRoot is true. The cast assumes the library
    // maps this layout id to this type.
    return (ItemRedTaskBinding)ViewDataBinding.<ItemRedTaskBinding>inflateInternal(inflater, R.layout.item_red_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate, routed through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller must add the returned root to a container
    // itself.
    return (ItemRedTaskBinding)ViewDataBinding.<ItemRedTaskBinding>inflateInternal(inflater, R.layout.item_red_task, null, false, component);
  }

  public static ItemRedTaskBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_red_task.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id so the library produces the matching binding for the view.
    return (ItemRedTaskBinding)bind(component, view, R.layout.item_red_task);
  }
}
