/*
 * Gives typed access to the views of the activity_tool_guide layout, exposing its ViewPager2 as
 * viewPager. The static inflate and bind methods are the entry points. The short overloads pass
 * DataBindingUtil's default component to the component-taking overloads, which inflate or bind
 * against R.layout.activity_tool_guide and return the binding the library resolves for that
 * layout.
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

import com.weldeza.home.R;

public abstract class ActivityToolGuideBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called by the subclass once it has located the views; the pager must be resolved by then
   * because the field is final.
   */
  protected ActivityToolGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityToolGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityToolGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToolGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolGuideBinding>inflateInternal(inflater, R.layout.activity_tool_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityToolGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityToolGuideBinding>inflateInternal(inflater, R.layout.activity_tool_guide, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated instead of creating one, passing the layout id so
   * the library picks the matching binding.
   */
  @Deprecated
  @NonNull
  public static ActivityToolGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityToolGuideBinding)bind(component, view, R.layout.activity_tool_guide);
  }
}
