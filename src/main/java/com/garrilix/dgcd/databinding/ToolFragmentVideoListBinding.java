package com.garrilix.dgcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.dgcd.R;
import com.garrilix.dgcd.ui.fragment.ToolVideoListFragment;
import com.garrilix.dgcd.viewModel.ToolVideoDetailViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ToolFragmentVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected ToolVideoDetailViewModel mVm;

  @Bindable
  protected ToolVideoListFragment.ProxyClick mProxy;

  protected ToolFragmentVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView collectButton, SmartRefreshLayout refreshLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectButton = collectButton;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable ToolVideoDetailViewModel vm);

  @Nullable
  public ToolVideoDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setProxy(@Nullable ToolVideoListFragment.ProxyClick proxy);

  @Nullable
  public ToolVideoListFragment.ProxyClick getProxy() {
    return mProxy;
  }

  @NonNull
  public static ToolFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentVideoListBinding>inflateInternal(inflater, R.layout.tool_fragment_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentVideoListBinding>inflateInternal(inflater, R.layout.tool_fragment_video_list, null, false, component);
  }

  public static ToolFragmentVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentVideoListBinding)bind(component, view, R.layout.tool_fragment_video_list);
  }
}
