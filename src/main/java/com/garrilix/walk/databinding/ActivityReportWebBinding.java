/*
 * Creates or attaches bindings for the activity_report_web layout. Each overload without a
 * component argument fills in DataBindingUtil's default component and hands off to a deprecated
 * overload. That overload then calls into ViewDataBinding with R.layout.activity_report_web.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Base type for activity_report_web. It exposes the frame that holds the report page's web view and
 * declares no variables.
 */
public abstract class ActivityReportWebBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, so it stays the same frame view for the binding's whole
   * lifetime.
   */
  @NonNull
  public final FrameLayout webContainer;

  /**
   * Subclasses pass the frame they have already located in the inflated layout, and this
   * constructor only stores it.
   */
  protected ActivityReportWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainer = webContainer;
  }

  @NonNull
  public static ActivityReportWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component is set on DataBindingUtil as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityReportWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from activity_report_web instead of inflating a new
   * one.
   */
  @NonNull
  public static ActivityReportWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ActivityReportWebBinding>inflateInternal(inflater, R.layout.activity_report_web, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReportWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportWebBinding>inflateInternal(inflater, R.layout.activity_report_web, null, false, component);
  }

  /**
   * Looks up or creates the binding for view using the activity_report_web layout id, then narrows
   * the result to this type.
   */
  @Deprecated
  public static ActivityReportWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReportWebBinding)bind(component, view, R.layout.activity_report_web);
  }
}
