/*
 * Exposes three views of the dialog_red_withdraw layout as public fields and offers static inflate
 * and bind entry points that return a concrete binding for that layout. The overloads without a
 * component pass DataBindingUtil's default component, and the overloads that take an Object
 * component are marked deprecated.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogRedWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final ShapeTextView ensureTv;

  @NonNull
  public final TextView payTypeTv;

  /**
   * Receives nine views in a fixed order from a subclass but keeps only three. closeIv becomes
   * cancelIv, ensureTv keeps its name and topTv becomes payTypeTv. descTv, shapeBg, topIv,
   * topTextTv, adContainer and unitTv are accepted but not stored.
   */
  protected DialogRedWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, TextView descTv, ShapeTextView ensureTv,
      ShapeConstraintLayout shapeBg, TextView topIv, TextView topTextTv, TextView topTv,
      FrameLayout adContainer, TextView unitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIv = closeIv;
    this.ensureTv = ensureTv;
    this.payTypeTv = topTv;
  }

  @NonNull
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return (DialogRedWithdrawBinding)inflateInternal(inflater, R.layout.dialog_red_withdraw, null, false, component);
  }

  public static DialogRedWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogRedWithdrawBinding)inflateInternal(inflater, R.layout.dialog_red_withdraw, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogRedWithdrawBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_red_withdraw.
    return (DialogRedWithdrawBinding)bind(component, view, R.layout.dialog_red_withdraw);
  }
}
