/*
 * Gives access to the tool_activity_main layout through static inflate and bind overloads. The
 * short forms supply DataBindingUtil's default component, and the long forms inflate or bind
 * R.layout.tool_activity_main. The constructor accepts the bottom navigation bar and the
 * ViewPager2 but exposes no view fields, so callers reach those views through the layout root.
 */
package com.weldeza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weldeza.home.R;

public abstract class ToolActivityMainBinding extends ViewDataBinding {

  /**
   * Views arrive in the order navigation bar, then pager; the subclass reads them from slots 2 and
   * 1 respectively.
   */
  protected ToolActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ToolActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolActivityMainBinding>inflateInternal(inflater, R.layout.tool_activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the returned root unattached, so the caller places it.
    return ViewDataBinding.<ToolActivityMainBinding>inflateInternal(inflater, R.layout.tool_activity_main, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ToolActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from tool_activity_main and returns the binding resolved
    // for that layout id.
    return (ToolActivityMainBinding)bind(component, view, R.layout.tool_activity_main);
  }
}
