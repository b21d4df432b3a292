/*
 * Declares the typed view handle for the item_app_flow layout. It exposes the root
 * ConstraintLayout, the logo image, a marquee description text and a download text as final
 * fields. It declares no bindable variables, so callers fill the views directly. The static
 * factories either inflate the layout, for example inside a list adapter with a parent and
 * attachToRoot false, or wrap a view already inflated. Every factory resolves through
 * ViewDataBinding with this layout id.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.MarqueeTextView;
import com.garrilix.walk.R;

public abstract class ItemAppFlowBinding extends ViewDataBinding {

  /**
   * This is the layout's root view, the same object the binding reports as its root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final MarqueeTextView tvAppDescription;

  @NonNull
  public final AppCompatTextView tvDownload;

  /**
   * The four views arrive already located by the concrete subclass.
   */
  protected ItemAppFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView ivLogo, MarqueeTextView tvAppDescription,
      AppCompatTextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivLogo = ivLogo;
    this.tvAppDescription = tvAppDescription;
    this.tvDownload = tvDownload;
  }

  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: no parent layout params are applied.
    return ViewDataBinding.<ItemAppFlowBinding>inflateInternal(inflater, R.layout.item_app_flow, null, false, component);
  }

  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For adapter use, pass the parent with false so the item gets the parent's layout params but
    // the adapter attaches it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload ends here or in bind, each time with this layout's id.
    return ViewDataBinding.<ItemAppFlowBinding>inflateInternal(inflater, R.layout.item_app_flow, root, attachToRoot, component);
  }

  public static ItemAppFlowBinding bind(@NonNull View view) {
    // Uses the default component for wrapping an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ItemAppFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the result to this type after binding the given hierarchy with this layout's id.
    return (ItemAppFlowBinding)bind(component, view, R.layout.item_app_flow);
  }
}
