/*
 * Declares the typed view handle for the fragment_wallpaper_detail layout. It exposes the
 * translucent frame, the pager container and the title bar as final fields, and holds a bindable
 * view model. Its static factories either inflate the layout or attach to a view that is already
 * inflated. Every factory ends in ViewDataBinding's inflateInternal or bind with this layout id,
 * so that library call decides which concrete subclass does the view-to-data wiring. After
 * creation, callers hand over data through the two abstract setters.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.WallpaperDetailFragment;
import com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel;

public abstract class FragmentWallpaperDetailBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final FrameLayout pagerWrap;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The concrete subclass reads this when it rebinds, and its setter announces each new value as a
   * property change.
   */
  @Bindable
  protected WallpaperDetailViewModel viewModel;

  /**
   * The local field count tells the base class how many observable slots to track, and the three
   * views come already located by the subclass.
   */
  protected FragmentWallpaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, FrameLayout pagerWrap, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.pagerWrap = pagerWrap;
    this.titleBar = titleBar;
  }

  public abstract void setClickProxy(@Nullable WallpaperDetailFragment.ClickProxy clickProxy);

  public abstract void setViewModel(@Nullable WallpaperDetailViewModel viewModel);

  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so the result is the same as the deprecated overload with
    // DataBindingUtil's component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root, so the caller decides where it
    // is added.
    return ViewDataBinding.<FragmentWallpaperDetailBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_detail, null, false, component);
  }

  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets its layout params apply to the root even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWallpaperDetailBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_detail, root, attachToRoot, component);
  }

  public static FragmentWallpaperDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static FragmentWallpaperDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing hierarchy with this layout's id instead of inflating a new one, then
    // narrows the result to this type.
    return (FragmentWallpaperDetailBinding)bind(component, view, R.layout.fragment_wallpaper_detail);
  }
}
