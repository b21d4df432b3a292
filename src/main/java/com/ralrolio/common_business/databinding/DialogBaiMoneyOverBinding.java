/*
 * Gives typed access to the dialog_bai_money_over layout, with one bindable variable, a skip click
 * listener. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * that layout id; the overloads without a component pass DataBindingUtil's default component.
 * Subclasses implement the abstract setter, and the getter returns the protected field that setter
 * writes. Of the five child views the constructor receives, only the ad container and the
 * countdown text are kept as public fields.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.ralrolio.common_business.redenveloprain.dialog.BaiMoneyOverDialog;
import com.hjq.shape.layout.ShapeConstraintLayout;

public abstract class DialogBaiMoneyOverBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final AppCompatTextView autoJumpView;

  @Bindable
  protected BaiMoneyOverDialog.SkipClickListener mSkipClickListener;

  /**
   * Arguments follow the order in which a subclass passes its mapped views. sclMain, tvContent and
   * tvTitle are accepted but not stored, so callers can reach them only through the root view.
   */
  protected DialogBaiMoneyOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdContainer, ShapeConstraintLayout sclMain, AppCompatTextView tvContent,
      AppCompatTextView tvCountDown, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = flAdContainer;
    this.autoJumpView = tvCountDown;
  }

  /**
   * Implementations must store the value in mSkipClickListener, because getSkipClickListener reads
   * that field directly.
   */
  public abstract void setSkipClickListener(@Nullable BaiMoneyOverDialog.SkipClickListener skipClickListener);

  @Nullable
  public BaiMoneyOverDialog.SkipClickListener getSkipClickListener() {
    return mSkipClickListener;
  }

  @NonNull
  public static DialogBaiMoneyOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so the default component is applied in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogBaiMoneyOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so a view inflated here always has this binding's shape.
    return ViewDataBinding.<DialogBaiMoneyOverBinding>inflateInternal(inflater, R.layout.dialog_bai_money_over, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBaiMoneyOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogBaiMoneyOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the inflated view without a parent; the caller must
    // add it to a container.
    return ViewDataBinding.<DialogBaiMoneyOverBinding>inflateInternal(inflater, R.layout.dialog_bai_money_over, null, false, component);
  }

  public static DialogBaiMoneyOverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogBaiMoneyOverBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view against the same layout id and narrows the result to this
    // type.
    return (DialogBaiMoneyOverBinding)bind(component, view, R.layout.dialog_bai_money_over);
  }
}
