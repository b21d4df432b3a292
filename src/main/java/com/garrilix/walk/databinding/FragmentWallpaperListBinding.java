/*
 * Declares the typed view handle for the fragment_wallpaper_list layout. It exposes the
 * translucent frame, the pull-to-refresh container, the wallpaper RecyclerView and the title bar
 * as final fields. Its static factories inflate the layout or attach to an existing view. Each
 * factory passes this layout id to ViewDataBinding's inflateInternal or bind, which supplies the
 * concrete subclass. The click proxy and view model reach that subclass only through the abstract
 * setters declared here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.WallpaperListFragment;
import com.garrilix.walk.home.viewmodel.WallpaperListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWallpaperListBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWallpaper;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The subclass passes the views it has already located, so these fields are final and set
   * exactly once.
   */
  protected FragmentWallpaperListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flTranslucent, SmartRefreshLayout refreshLayout,
      RecyclerView rvWallpaper, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.refreshLayout = refreshLayout;
    this.rvWallpaper = rvWallpaper;
    this.titleBar = titleBar;
  }

  /**
   * Click handling is handed over through this setter, and the concrete subclass decides what it
   * does with it.
   */
  public abstract void setClickProxy(@Nullable WallpaperListFragment.ClickProxy clickProxy);

  /**
   * Unlike the detail binding, this base class keeps no bindable view model field of its own.
   */
  public abstract void setViewModel(@Nullable WallpaperListViewModel viewModel);

  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied to the root.
    return ViewDataBinding.<FragmentWallpaperListBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_list, null, false, component);
  }

  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying a parent lets its layout params shape the root even when it is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the parent during inflation.
    return ViewDataBinding.<FragmentWallpaperListBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_list, root, attachToRoot, component);
  }

  public static FragmentWallpaperListBinding bind(@NonNull View view) {
    // Uses the default component for binding an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static FragmentWallpaperListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing hierarchy with this layout's id instead of inflating, then narrows the
    // result to this type.
    return (FragmentWallpaperListBinding)bind(component, view, R.layout.fragment_wallpaper_list);
  }
}
