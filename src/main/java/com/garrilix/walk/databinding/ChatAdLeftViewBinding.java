/*
 * Abstract binding for the chat_ad_left_view layout: it exposes the ad container, name text,
 * avatar and touch view as final fields and holds the bean that a subclass renders. The static
 * inflate methods inflate that layout through ViewDataBinding.inflateInternal, while bind wraps a
 * view that was already inflated from it. Every overload that has no component argument passes
 * DataBindingUtil's default component and delegates to the deprecated overload that takes one.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.garrilix.common.bean.walk.HongBaoMessage4Bean;
import com.garrilix.walk.R;

public abstract class ChatAdLeftViewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeFrameLayout flAdContainer;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final View vTouch;

  /**
   * Last bean passed to setBean; it is protected so the subclass can read it each time it rebinds
   * the views.
   */
  @Bindable
  protected HongBaoMessage4Bean mBean;

  /**
   * The views arrive already located by the subclass; _localFieldCount sizes the base class's
   * table of observable fields it listens to for changes.
   */
  protected ChatAdLeftViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeFrameLayout flAdContainer, AppCompatTextView tvName, ShapeableImageView userAvatar,
      View vTouch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContainer = flAdContainer;
    this.tvName = tvName;
    this.userAvatar = userAvatar;
    this.vTouch = vTouch;
  }

  public abstract void setBean(@Nullable HongBaoMessage4Bean bean);

  @NonNull
  public static ChatAdLeftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatAdLeftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated view; with attachToRoot true the
    // view is also added to root.
    return ViewDataBinding.<ChatAdLeftViewBinding>inflateInternal(inflater, R.layout.chat_ad_left_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChatAdLeftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatAdLeftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view has no parent layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<ChatAdLeftViewBinding>inflateInternal(inflater, R.layout.chat_ad_left_view, null, false, component);
  }

  public static ChatAdLeftViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatAdLeftViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatAdLeftViewBinding)bind(component, view, R.layout.chat_ad_left_view);
  }
}
