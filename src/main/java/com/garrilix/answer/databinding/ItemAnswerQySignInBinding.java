/*
 * Supplies typed inflate and bind entry points for the item_answer_qy_sign_in layout, which
 * exposes no view fields and no variables. Every inflate overload ends in inflateInternal with
 * that layout id, using DataBindingUtil's default component unless one is passed. A subclass
 * supplies the binding behaviour.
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

public abstract class ItemAnswerQySignInBinding extends ViewDataBinding {
  /**
   * Passes the watched-field count through unchanged.
   */
  protected ItemAnswerQySignInBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root, otherwise root only supplies
   * layout params.
   */
  @NonNull
  @Deprecated
  public static ItemAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnswerQySignInBinding>inflateInternal(inflater, R.layout.item_answer_qy_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches.
   */
  @NonNull
  @Deprecated
  public static ItemAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAnswerQySignInBinding>inflateInternal(inflater, R.layout.item_answer_qy_sign_in, null, false, component);
  }

  /**
   * For a view already inflated from this layout.
   */
  public static ItemAnswerQySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerQySignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library call is narrowed to this type.
    return (ItemAnswerQySignInBinding)bind(component, view, R.layout.item_answer_qy_sign_in);
  }
}
