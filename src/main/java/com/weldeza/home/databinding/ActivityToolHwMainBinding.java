/*
 * Gives typed access to the activity_tool_hw_main layout. Its bottom navigation bar and ViewPager2
 * are exposed as final fields, and subclasses must implement setViewModel to accept a
 * MainViewModel. The static inflate and bind overloads follow one path: the short forms supply
 * DataBindingUtil's default component to the component-taking forms, which inflate or bind against
 * R.layout.activity_tool_hw_main.
 */
package com.weldeza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weldeza.home.R;
import com.weldeza.home.health.viewmodel.MainViewModel;

public abstract class ActivityToolHwMainBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives four resolved views in a fixed order but keeps only the navigation bar and the pager,
   * so the two FrameLayouts can be reached only through the view tree.
   */
  protected ActivityToolHwMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout flTranslucent, FrameLayout frameLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }

  /**
   * May receive null; implementations are also reached through setVariable when the variable id
   * matches viewModel.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @NonNull
  public static ActivityToolHwMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToolHwMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToolHwMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolHwMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolHwMainBinding>inflateInternal(inflater, R.layout.activity_tool_hw_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityToolHwMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root is detached until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityToolHwMainBinding>inflateInternal(inflater, R.layout.activity_tool_hw_main, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityToolHwMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityToolHwMainBinding)bind(component, view, R.layout.activity_tool_hw_main);
  }
}
