/*
 * Declares the typed view handles and two bindable values, a close listener and an HTML string,
 * for the dialog_rich_withdraw_red2 layout, and leaves their setters to a subclass. Static inflate
 * and bind methods are the entry points. The overloads without a component pass the default
 * DataBindingComponent to the deprecated overloads, which call ViewDataBinding with this layout's
 * resource id.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.garrilix.cddn.ui.dialog.RichWithdrawRed2Dialog;
import com.garrilix.walk.R;

public abstract class DialogRichWithdrawRed2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIv;

  /**
   * Assigned from the constructor's getMoneyAnim argument.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * The subclass calls onClose on this when the close view is tapped; while it is null, taps do
   * nothing.
   */
  @Bindable
  protected RichWithdrawRed2Dialog.CloseButtonListener clickHandler;

  /**
   * Raw markup that the subclass parses into contentText's text.
   */
  @Bindable
  protected String htmlText;

  protected DialogRichWithdrawRed2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierGetMoneyBottom, Barrier barrierGetMoneyTop,
      ShapeFrameLayout flAdContainer, AppCompatImageView closeIv, LottieAnimationView getMoneyAnim,
      AppCompatTextView contentText, AppCompatImageView ivBg) {
    // _localFieldCount tells the base class how many observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.lottieView = getMoneyAnim;
    this.ivBg = ivBg;
    this.contentText = contentText;
  }

  public abstract void setClickHandler(@Nullable RichWithdrawRed2Dialog.CloseButtonListener clickHandler);

  public abstract void setHtmlText(@Nullable String htmlText);

  @NonNull
  public static DialogRichWithdrawRed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component so callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRichWithdrawRed2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRichWithdrawRed2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRichWithdrawRed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.dialog_rich_withdraw_red2; with attachToRoot false, root
    // supplies only layout parameters.
    return ViewDataBinding.<DialogRichWithdrawRed2Binding>inflateInternal(inflater, R.layout.dialog_rich_withdraw_red2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogRichWithdrawRed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the returned view is detached and has no parent layout parameters.
    return ViewDataBinding.<DialogRichWithdrawRed2Binding>inflateInternal(inflater, R.layout.dialog_rich_withdraw_red2, null, false, bindingComponent);
  }

  @Deprecated
  public static DialogRichWithdrawRed2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an already inflated view, using the layout id to select the binding.
    return (DialogRichWithdrawRed2Binding)bind(bindingComponent, view, R.layout.dialog_rich_withdraw_red2);
  }
}
