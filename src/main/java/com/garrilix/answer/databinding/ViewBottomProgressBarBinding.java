/*
 * Typed access to the views of the bottom progress bar layout: a progress bar and four text views,
 * held as public final fields for callers to set directly. Every inflate overload ends in
 * inflateInternal with R.layout.view_bottom_progress_bar. The bind overloads wrap a view that has
 * already been inflated from that layout. The overloads that take no component pass
 * DataBindingUtil's default component. A subclass fills the fields through the protected
 * constructor, and this type only stores them.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public abstract class ViewBottomProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvCgNum;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvRemainTime;

  /**
   * The subclass passes the views in the order of their slots in the mapped bindings array, 1 to
   * 5. _localFieldCount sizes the table of observed fields.
   */
  protected ViewBottomProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar, android.widget.TextView tvCgNum, android.widget.TextView tvHint, android.widget.TextView tvTime, android.widget.TextView tvRemainTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvCgNum = tvCgNum;
    this.tvHint = tvHint;
    this.tvTime = tvTime;
    this.tvRemainTime = tvRemainTime;
  }

  @NonNull
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers need not pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root supplies the layout params, and attachToRoot true
    // also adds the new view to that root.
    return ViewDataBinding.<ViewBottomProgressBarBinding>inflateInternal(inflater, R.layout.view_bottom_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<ViewBottomProgressBarBinding>inflateInternal(inflater, R.layout.view_bottom_progress_bar, null, false, component);
  }

  public static ViewBottomProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a view_bottom_progress_bar inflation.
    return (ViewBottomProgressBarBinding)bind(component, view, R.layout.view_bottom_progress_bar);
  }
}
