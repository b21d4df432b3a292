/*
 * Describes the dialog_answer_result layout as typed view fields plus two bindable variables: an
 * Integer result type and a ResultDialogActions listener. The static inflate and bind overloads
 * pass this layout id to the library helpers, using the default component unless one is supplied.
 * DialogAnswerResultBindingImpl assigns the views through the protected constructor and implements
 * both setters, so each change marks a rebind.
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

public abstract class DialogAnswerResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.widget.TextView remainText;

  @NonNull
  public final android.widget.TextView rewardText;

  @NonNull
  public final android.widget.TextView confirmButton;

  /**
   * Boxed so it can be null before a value is supplied; getResultType returns whatever was last
   * set, including null.
   */
  @Bindable
  protected java.lang.Integer mResultType;

  /**
   * Target of the close and confirm taps; while null, those taps do nothing.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultDialogActions mClickListener;

  /**
   * View arguments come in field order. _localFieldCount counts the observable fields the subclass
   * tracks, which is 0 for DialogAnswerResultBindingImpl.
   */
  protected DialogAnswerResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.TextView titleText, android.widget.TextView contentText, android.widget.TextView remainText, android.widget.TextView rewardText, android.widget.TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.titleText = titleText;
    this.contentText = contentText;
    this.remainText = remainText;
    this.rewardText = rewardText;
    this.confirmButton = confirmButton;
  }

  public abstract void setResultType(@Nullable java.lang.Integer resultType);

  @Nullable
  public java.lang.Integer getResultType() {
    return mResultType;
  }

  public abstract void setClickListener(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultDialogActions clickListener);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultDialogActions getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates with the default component; when attachToRoot is false, the parent only lends layout
   * parameters.
   */
  @NonNull
  public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerResultBinding>inflateInternal(inflater, R.layout.dialog_answer_result, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller must add the root view to a window or container.
   */
  @NonNull
  public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerResultBinding>inflateInternal(inflater, R.layout.dialog_answer_result, null, false, component);
  }

  public static DialogAnswerResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed on as given, and the view must come from dialog_answer_result
   * for the cast to hold.
   */
  @Deprecated
  public static DialogAnswerResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAnswerResultBinding)bind(component, view, R.layout.dialog_answer_result);
  }
}
