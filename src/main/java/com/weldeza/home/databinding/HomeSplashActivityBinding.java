/*
 * Gives typed access to the home_splash_activity layout, exposing three ImageViews as splashImage,
 * splashLogo and bannerImage. The constructor receives eight child views in a fixed order and
 * keeps only those three. The static inflate and bind overloads route through the component-taking
 * forms with R.layout.home_splash_activity, and the short forms supply DataBindingUtil's default
 * component.
 */
package com.weldeza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldeza.home.R;

public abstract class HomeSplashActivityBinding extends ViewDataBinding {

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Parameter order must match the subclass call: the fourth, fifth and seventh views become
   * splashImage, splashLogo and bannerImage.
   */
  protected HomeSplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adSplashContent, ImageView imageBg, TextView skipTv, ImageView splashImage,
      ImageView splashLogo, RelativeLayout splashFeedRl, ImageView bannerImage, TextView uid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashImage = splashImage;
    this.splashLogo = splashLogo;
    this.bannerImage = bannerImage;
  }

  @NonNull
  public static HomeSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the layout params of the root are not resolved against
    // a container until the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSplashActivityBinding>inflateInternal(inflater, R.layout.home_splash_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSplashActivityBinding>inflateInternal(inflater, R.layout.home_splash_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeSplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from home_splash_activity instead of creating a new one.
    return (HomeSplashActivityBinding)bind(component, view, R.layout.home_splash_activity);
  }
}
