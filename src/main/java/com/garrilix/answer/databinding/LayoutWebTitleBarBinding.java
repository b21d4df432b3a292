/*
 * Wraps the web title bar layout, exposing its Toolbar and title TextView as public final fields,
 * with no bindable variables. Inflate overloads create R.layout.layout_web_title_bar and bind
 * wraps an existing view of that layout; both return this type through ViewDataBinding helpers.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutWebTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar tbTitleBar;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Only stores the two views; with no variables, there is no setter or getter for data on this
   * type.
   */
  protected LayoutWebTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar tbTitleBar, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbTitleBar = tbTitleBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutWebTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the four-argument overload with the default component, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWebTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutWebTitleBarBinding>inflateInternal(inflater, R.layout.layout_web_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWebTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWebTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root has no container layout parameters.
    return ViewDataBinding.<LayoutWebTitleBarBinding>inflateInternal(inflater, R.layout.layout_web_title_bar, null, false, component);
  }

  public static LayoutWebTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWebTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the layout_web_title_bar layout id, so view must be the root of that
    // layout.
    return (LayoutWebTitleBarBinding)bind(component, view, R.layout.layout_web_title_bar);
  }
}
