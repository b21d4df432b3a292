/*
 * Gives typed access to the activity_replace_fragment layout. The inflate overloads build a new
 * view tree from that layout, and bind wraps a view that was already inflated. The overloads
 * without a component fill in DataBindingUtil's default component and pass on to the deprecated
 * forms, so every path ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_replace_fragment. ActivityReplaceFragmentBindingImpl extends this class and
 * passes the mapped container view to its constructor.
 */
package com.example.library_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.R;

/**
 * Binding for activity_replace_fragment. It declares no variables and only holds the fragment
 * container.
 */
public abstract class ActivityReplaceFragmentBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass maps under R.id.content, and read by
   * callers that place fragments into it.
   */
  @NonNull
  public final FrameLayout content;

  protected ActivityReplaceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content) {
    // _localFieldCount is the number of observed fields; the subclass passes 0 because the layout
    // binds no data.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the view tree from the layout resource; when attachToRoot is true the tree is also
    // added to root.
    return ViewDataBinding.<ActivityReplaceFragmentBinding>inflateInternal(inflater, R.layout.activity_replace_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root comes back unattached and the
    // caller must add it, for example as an activity's content view.
    return ViewDataBinding.<ActivityReplaceFragmentBinding>inflateInternal(inflater, R.layout.activity_replace_fragment, null, false, component);
  }

  public static ActivityReplaceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplaceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound against activity_replace_fragment, and the result is cast to this type.
    return (ActivityReplaceFragmentBinding)bind(component, view, R.layout.activity_replace_fragment);
  }
}
