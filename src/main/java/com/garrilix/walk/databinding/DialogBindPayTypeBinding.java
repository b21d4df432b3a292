/*
 * Abstract binding for the dialog_bind_pay_type layout: it exposes the ad container, the confirm
 * and submit buttons, the tip and the pay-type text as final fields. It also holds two bindable
 * values, the selected pay type and a click handler, whose setters a subclass implements. The
 * static inflate methods inflate that layout through ViewDataBinding.inflateInternal, and bind
 * wraps a view already inflated from it. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.cddn.ui.dialog.BindPayTypeDialog;
import com.garrilix.walk.R;

public abstract class DialogBindPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvPayType;

  /**
   * Selected payout type; the subclass treats 1 as one type and every other value, null included,
   * as the other.
   */
  @Bindable
  protected Integer mPayType;

  /**
   * Receives confirm and cancel clicks; the subclass reads it at click time, so it may be set or
   * replaced after binding.
   */
  @Bindable
  protected BindPayTypeDialog.ClickProxy mClickHandler;

  protected DialogBindPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdContainer, AppCompatImageView ivFailFace, ShapeConstraintLayout sclMain,
      ShapeTextView tvConfirm, AppCompatTextView tvSubmit, AppCompatTextView tvTip,
      AppCompatTextView tvPayType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContainer = flAdContainer;
    this.tvConfirm = tvConfirm;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.tvPayType = tvPayType;
  }

  /**
   * Setting payType refreshes tvTip, tvPayType and its icon on the next rebind.
   */
  public abstract void setPayType(@Nullable Integer payType);

  /**
   * Setting the handler needs no rebind for clicks to reach it, because the subclass looks it up
   * on each click.
   */
  public abstract void setClickHandler(@Nullable BindPayTypeDialog.ClickProxy clickHandler);

  @NonNull
  public static DialogBindPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters; with attachToRoot true the inflated view is also
    // added to root.
    return ViewDataBinding.<DialogBindPayTypeBinding>inflateInternal(inflater, R.layout.dialog_bind_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBindPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBindPayTypeBinding>inflateInternal(inflater, R.layout.dialog_bind_pay_type, null, false, component);
  }

  public static DialogBindPayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's result for this layout id back to this binding type.
    return (DialogBindPayTypeBinding)bind(component, view, R.layout.dialog_bind_pay_type);
  }
}
