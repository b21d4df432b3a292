/*
 * Abstract binding for the default page layout: it holds the two bindable variables and offers the
 * static inflate and bind factories, while LayoutDefaultPageBindingImpl does the view updates.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with R.layout.layout_default_page.
 * When no component is passed, the factories use DataBindingUtil's default one. Callers set
 * apiResponse and retryListener after inflating; until then both getters return null.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.RetryListener;

/**
 * Binding for layout_default_page, the loading / empty / error page shown over a list until its
 * data arrives. apiResponse picks the state; retryListener is called when the user taps the page.
 */
public abstract class LayoutDefaultPageBinding extends ViewDataBinding {
  @Bindable
  protected ApiResponse mApiResponse;

  @Bindable
  protected RetryListener mRetryListener;

  protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * LayoutDefaultPageBindingImpl stores the value, marks it dirty and requests a rebind, so the
   * page's visibility follows the new status.
   */
  public abstract void setApiResponse(@Nullable ApiResponse apiResponse);

  /**
   * The value is stored without a rebind, because the listener is looked up only when the page is
   * tapped.
   */
  public abstract void setRetryListener(@Nullable RetryListener retryListener);

  @Nullable
  public ApiResponse getApiResponse() {
    return mApiResponse;
  }

  @Nullable
  public RetryListener getRetryListener() {
    return mRetryListener;
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the page is added to root. With a null root and false, the binding
    // comes back detached.
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, null, false, component);
  }

  public static LayoutDefaultPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDefaultPageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_default_page, otherwise the cast cannot yield
    // this type.
    return (LayoutDefaultPageBinding)bind(component, view, R.layout.layout_default_page);
  }
}
