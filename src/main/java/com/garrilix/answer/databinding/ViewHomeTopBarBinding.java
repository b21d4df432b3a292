/*
 * Typed access to the one id-tagged view of the home top bar, the tvLiveTime text view. The
 * inflate overloads inflate R.layout.view_home_top_bar through inflateInternal. The bind overloads
 * wrap a root that was already inflated from it. The overloads without a component use
 * DataBindingUtil's default. The concrete subclass supplies the view through the protected
 * constructor.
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

public abstract class ViewHomeTopBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvLiveTime;

  /**
   * Only one view is passed, slot 1 of the mapped bindings array.
   */
  protected ViewHomeTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvLiveTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLiveTime = tvLiveTime;
  }

  @NonNull
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the layout params. With attachToRoot true the view is also added to
    // root.
    return ViewDataBinding.<ViewHomeTopBarBinding>inflateInternal(inflater, R.layout.view_home_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and no attachment, so the caller adds the view to a container.
    return ViewDataBinding.<ViewHomeTopBarBinding>inflateInternal(inflater, R.layout.view_home_top_bar, null, false, component);
  }

  public static ViewHomeTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of a view_home_top_bar inflation.
    return (ViewHomeTopBarBinding)bind(component, view, R.layout.view_home_top_bar);
  }
}
