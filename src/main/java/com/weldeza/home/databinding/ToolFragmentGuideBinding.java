/*
 * Gives typed access to the tool_fragment_guide layout, exposing its ImageView as guideImage. The
 * binding also holds a ToolGuideViewModel and a ToolGuideFragment.ToolGuideHandler, which
 * subclasses store through the abstract setters. The static inflate and bind overloads route
 * through the component-taking forms with R.layout.tool_fragment_guide, and the short forms supply
 * DataBindingUtil's default component.
 */
package com.weldeza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldeza.home.R;
import com.weldeza.home.health.fragment.ToolGuideFragment;
import com.weldeza.home.health.viewmodel.ToolGuideViewModel;

public abstract class ToolFragmentGuideBinding extends ViewDataBinding {

  @Bindable
  protected ToolGuideViewModel viewModel;

  /**
   * Same arrangement as viewModel, used here for the fragment's handler object.
   */
  @Bindable
  protected ToolGuideFragment.ToolGuideHandler handler;

  @NonNull
  public final ImageView guideImage;

  protected ToolFragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView guideImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideImage = guideImage;
  }

  /**
   * Either setter may receive null, as its annotation allows.
   */
  public abstract void setViewModel(@Nullable ToolGuideViewModel viewModel);

  public abstract void setHandler(@Nullable ToolGuideFragment.ToolGuideHandler handler);

  @NonNull
  public static ToolFragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentGuideBinding>inflateInternal(inflater, R.layout.tool_fragment_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller adds the returned root to its own container.
    return ViewDataBinding.<ToolFragmentGuideBinding>inflateInternal(inflater, R.layout.tool_fragment_guide, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentGuideBinding)bind(component, view, R.layout.tool_fragment_guide);
  }
}
