/*
 * Binds the task list layout, exposing the included default-page binding, a pull-to-refresh
 * container and the task RecyclerView, plus two bindable variables. setPageState takes a
 * RetryListener and setTaskViewModel takes an ApiResponse, and the subclass forwards both into the
 * included default page. The static bind and inflate overloads resolve fragment_task with either
 * DataBindingUtil's default component or one the caller passes.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.RetryListener;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.walk.R;

public abstract class FragmentTaskBinding extends ViewDataBinding {
  /**
   * Binding of the included default-page layout; its own views and variables are reached through
   * it rather than through fields here.
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final PullRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView taskList;

  /**
   * Despite its name this holds a retry listener, which the subclass hands to the default page.
   */
  @Bindable
  protected RetryListener pageState;

  /**
   * Holds an ApiResponse, and the subclass passes it to the default page as that page's API
   * response.
   */
  @Bindable
  protected ApiResponse taskViewModel;

  /**
   * Receives six views, but only defaultPage, refreshLayout and taskList are kept as fields.
   */
  protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDefaultPageBinding defaultPage, AppCompatImageView ivClientTaskTop,
      PullRefreshLayout refreshLayout, RecyclerView taskList, AppCompatTextView tvTaskTitle,
      View vLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultPage = defaultPage;
    this.refreshLayout = refreshLayout;
    this.taskList = taskList;
  }

  public static FragmentTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTaskBinding)bind(component, view, R.layout.fragment_task);
  }

  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, so with attachToRoot true the inflated view
    // is added to root.
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, null, false, component);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations record the value and schedule a rebind; the default page receives it on the
   * next executeBindings.
   */
  public abstract void setPageState(@Nullable RetryListener pageState);

  public abstract void setTaskViewModel(@Nullable ApiResponse taskViewModel);
}
