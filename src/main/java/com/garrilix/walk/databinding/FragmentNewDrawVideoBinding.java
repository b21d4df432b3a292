/*
 * Abstract binding for the fragment_new_draw_video layout. Its static inflate and bind methods
 * turn that layout resource, or a view already inflated from it, into a binding object through
 * ViewDataBinding, and the concrete subclass supplies the view lookup. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the deprecated overload, so
 * every path ends in inflateInternal or bind with R.layout.fragment_new_draw_video.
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

public abstract class FragmentNewDrawVideoBinding extends ViewDataBinding {
  protected FragmentNewDrawVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDpWidget) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates the layout with root as parent; with attachToRoot false, root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentNewDrawVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewDrawVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewDrawVideoBinding>inflateInternal(inflater, R.layout.fragment_new_draw_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view, so the returned root is detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentNewDrawVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewDrawVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewDrawVideoBinding>inflateInternal(inflater, R.layout.fragment_new_draw_video, null, false, component);
  }

  public static FragmentNewDrawVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewDrawVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout and casts it to this type.
    return (FragmentNewDrawVideoBinding)bind(component, view, R.layout.fragment_new_draw_video);
  }
}
