/*
 * Abstract binding for the dialog_fill_receiver_info layout. It holds the three text inputs, the
 * close image and the submit button as public fields, plus two bindable variables: a click handler
 * and an AnswerHomeViewModel. A subclass must implement the abstract setters. The static factories
 * follow the same chain as the other bindings: the short overloads add DataBindingUtil's default
 * component and forward to inflateInternal or the three-argument bind with
 * R.layout.dialog_fill_receiver_info, with the result typed as this class.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogFillReceiverInfoBinding extends ViewDataBinding {
  /**
   * Stored through setClickHandler. How and when it is read is left to the implementing subclass.
   */
  @Bindable
  protected FillReceiverInfoDialog.FillReceiverClickHandler mClickHandler;

  /**
   * Stored through setViewModel, the second bindable variable of this layout.
   */
  @Bindable
  protected AnswerHomeViewModel mViewModel;

  /**
   * Public and final, so code holding the binding can read or change the inputs directly once the
   * binding is built.
   */
  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatEditText addressInput;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final StrokeTextView submitButton;

  protected DialogFillReceiverInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText nameInput, AppCompatEditText phoneInput,
      AppCompatEditText addressInput, AppCompatImageView ivBack,
      AppCompatImageView closeImage, StrokeTextView submitButton,
      AppCompatTextView tvTitle, AppCompatTextView tvNameLabel,
      AppCompatTextView tvPhoneLabel) {
    // The views arrive in the layout's binding order. Only the five exposed views are kept as
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.closeImage = closeImage;
    this.submitButton = submitButton;
  }

  public abstract void setClickHandler(@Nullable FillReceiverInfoDialog.FillReceiverClickHandler clickHandler);

  public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

  @NonNull
  public static DialogFillReceiverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, ending in inflateInternal with a null parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFillReceiverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFillReceiverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFillReceiverInfoBinding>inflateInternal(inflater, R.layout.dialog_fill_receiver_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFillReceiverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root where it belongs.
    return ViewDataBinding.<DialogFillReceiverInfoBinding>inflateInternal(inflater, R.layout.dialog_fill_receiver_info, null, false, component);
  }

  public static DialogFillReceiverInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFillReceiverInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_fill_receiver_info layout for this cast to
    // hold.
    return (DialogFillReceiverInfoBinding)bind(component, view, R.layout.dialog_fill_receiver_info);
  }
}
