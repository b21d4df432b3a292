/*
 * Declares the typed handle for the splash layout, exposing its adSplashContent FrameLayout and
 * skipTv TextView as public fields. Static factories inflate or bind R.layout.splash_view_layout.
 * The short overloads fill in DataBindingUtil's default component and hand off to the deprecated
 * overloads, which call ViewDataBinding's inflate and bind routines. A subclass supplies the two
 * views through the protected constructor.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class SplashViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adSplashContent;

  @NonNull
  public final TextView skipTv;

  /**
   * There are no bindable variables; the constructor only stores the two views it is given.
   */
  protected SplashViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adSplashContent, TextView skipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adSplashContent = adSplashContent;
    this.skipTv = skipTv;
  }

  @NonNull
  public static SplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<SplashViewLayoutBinding>inflateInternal(inflater, R.layout.splash_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<SplashViewLayoutBinding>inflateInternal(inflater, R.layout.splash_view_layout, null, false, component);
  }

  @Deprecated
  public static SplashViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of splash_view_layout; the result is cast to this type.
    return (SplashViewLayoutBinding)bind(component, view, R.layout.splash_view_layout);
  }
}
