/*
 * Typed access to the ten views of the answer-page top bar: image buttons, a ShapeTextView, text
 * views and a LinearLayout, exposed as public final fields for the page to wire up. The inflate
 * overloads inflate R.layout.view_home_top_bar_answer through inflateInternal. The bind overloads
 * adopt a root view that was inflated from that layout. The component-less overloads forward
 * DataBindingUtil's default component. The protected constructor is the only place the fields are
 * assigned, and it runs from the concrete subclass after the view tree is mapped.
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

public abstract class ViewHomeTopBarAnswerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivMusic;

  @NonNull
  public final android.widget.ImageView ivSwitchBg;

  /**
   * Typed as the library's ShapeTextView rather than a plain TextView, so the subclass cast at
   * slot 3 must match the tag used in the layout.
   */
  @NonNull
  public final com.hjq.shape.view.ShapeTextView stvRule;

  @NonNull
  public final android.widget.ImageView toTxIv;

  @NonNull
  public final android.widget.ImageView ivStart;

  @NonNull
  public final android.widget.TextView tvLives;

  @NonNull
  public final android.widget.TextView tvNextLiveTime;

  @NonNull
  public final android.widget.TextView tvWithdraw;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.LinearLayout llAdopt;

  /**
   * The arguments arrive in slot order 1 to 10 from the mapped bindings array, and each one is
   * stored unchanged.
   */
  protected ViewHomeTopBarAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivMusic, android.widget.ImageView ivSwitchBg, com.hjq.shape.view.ShapeTextView stvRule, android.widget.ImageView toTxIv, android.widget.ImageView ivStart, android.widget.TextView tvLives, android.widget.TextView tvNextLiveTime, android.widget.TextView tvWithdraw, android.widget.TextView tvHint, android.widget.LinearLayout llAdopt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMusic = ivMusic;
    this.ivSwitchBg = ivSwitchBg;
    this.stvRule = stvRule;
    this.toTxIv = toTxIv;
    this.ivStart = ivStart;
    this.tvLives = tvLives;
    this.tvNextLiveTime = tvNextLiveTime;
    this.tvWithdraw = tvWithdraw;
    this.tvHint = tvHint;
    this.llAdopt = llAdopt;
  }

  @NonNull
  public static ViewHomeTopBarAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTopBarAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params. attachToRoot true also makes root the parent of the
    // inflated view.
    return ViewDataBinding.<ViewHomeTopBarAnswerBinding>inflateInternal(inflater, R.layout.view_home_top_bar_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTopBarAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTopBarAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null and attachToRoot is false, so the returned view is unattached and has no parent
    // layout params.
    return ViewDataBinding.<ViewHomeTopBarAnswerBinding>inflateInternal(inflater, R.layout.view_home_top_bar_answer, null, false, component);
  }

  public static ViewHomeTopBarAnswerBinding bind(@NonNull View view) {
    // For a view that was already inflated elsewhere, such as one pulled in by an include. The
    // default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTopBarAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the looked-up binding to this type. This only holds for the root of a
    // view_home_top_bar_answer inflation.
    return (ViewHomeTopBarAnswerBinding)bind(component, view, R.layout.view_home_top_bar_answer);
  }
}
