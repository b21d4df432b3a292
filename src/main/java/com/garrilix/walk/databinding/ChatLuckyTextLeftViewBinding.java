/*
 * Abstract binding for the chat_lucky_text_left_view layout: it exposes the message, lucky-text,
 * name and avatar views as final fields and holds the bean that a subclass renders into them. The
 * static inflate methods inflate that layout through ViewDataBinding.inflateInternal, and bind
 * wraps a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads that take one.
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
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.bean.walk.HongBaoMessage3Bean;
import com.garrilix.walk.R;

public abstract class ChatLuckyTextLeftViewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvLuckyText;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final ShapeableImageView userAvatar;

  /**
   * Last bean passed to setBean; the subclass reads it when it rebinds, so setBean must be called
   * for the views to change.
   */
  @Bindable
  protected HongBaoMessage3Bean mBean;

  /**
   * The views arrive already located by the subclass; _localFieldCount sizes the base class's
   * table of observable fields it listens to.
   */
  protected ChatLuckyTextLeftViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView tvMsg, AppCompatTextView tvLuckyText, AppCompatTextView tvName,
      ShapeableImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
    this.tvLuckyText = tvLuckyText;
    this.tvName = tvName;
    this.userAvatar = userAvatar;
  }

  /**
   * Setting a bean, or null, refreshes tvMsg, tvLuckyText and tvName on the next rebind.
   */
  public abstract void setBean(@Nullable HongBaoMessage3Bean bean);

  @NonNull
  public static ChatLuckyTextLeftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLuckyTextLeftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters; with attachToRoot true the inflated view is also
    // added to root.
    return ViewDataBinding.<ChatLuckyTextLeftViewBinding>inflateInternal(inflater, R.layout.chat_lucky_text_left_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChatLuckyTextLeftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLuckyTextLeftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatLuckyTextLeftViewBinding>inflateInternal(inflater, R.layout.chat_lucky_text_left_view, null, false, component);
  }

  public static ChatLuckyTextLeftViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatLuckyTextLeftViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's result for this layout id back to this binding type.
    return (ChatLuckyTextLeftViewBinding)bind(component, view, R.layout.chat_lucky_text_left_view);
  }
}
