/*
 * Binds the rich-man layout, which holds a translucent frame, a web view and a progress bar, and
 * has no bindable variables. The static bind and inflate overloads resolve fragment_rich_man. They
 * use either DataBindingUtil's default component or one passed by the caller, and return the
 * concrete binding that ViewDataBinding creates for that layout.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.webview.JLWebView;
import com.garrilix.walk.R;

public abstract class FragmentRichManBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final JLWebView jlWebView;

  /**
   * The web view and progress bar arrive under the parameter names webView and pbLoad and are
   * stored as jlWebView and progressBar.
   */
  protected FragmentRichManBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, JLWebView webView, ProgressBar pbLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.jlWebView = webView;
    this.progressBar = pbLoad;
  }

  public static FragmentRichManBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRichManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRichManBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind, which expects a view inflated from fragment_rich_man.
    return (FragmentRichManBinding)bind(component, view, R.layout.fragment_rich_man);
  }

  @Deprecated
  @NonNull
  public static FragmentRichManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRichManBinding>inflateInternal(inflater, R.layout.fragment_rich_man, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRichManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<FragmentRichManBinding>inflateInternal(inflater, R.layout.fragment_rich_man, null, false, component);
  }

  /**
   * Shortest entry point; it delegates to the deprecated component overload with the default
   * component.
   */
  @NonNull
  public static FragmentRichManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
