/*
 * Holds the close icon, two RecyclerViews, sign button image and ad container of the
 * dialog_answer_qy_sign_in layout, along with a bindable SignInDialogActions slot. The static
 * inflate and bind overloads all go to the library's inflateInternal or bind with this layout id,
 * using the default component unless one is given. DialogAnswerQySignInBindingImpl assigns the
 * views through the protected constructor and implements setClickListener.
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

public abstract class DialogAnswerQySignInBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView aboveRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView belowRecycler;

  @NonNull
  public final android.widget.ImageView signButton;

  @NonNull
  public final android.widget.FrameLayout adLayout;

  /**
   * Null until setClickListener is called; while null, taps on the close icon and sign button are
   * ignored.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.SignInDialogActions mClickListener;

  /**
   * Arguments come in field order; the subclass decides which mapped slot feeds each one.
   */
  protected DialogAnswerQySignInBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, androidx.recyclerview.widget.RecyclerView aboveRecycler, androidx.recyclerview.widget.RecyclerView belowRecycler, android.widget.ImageView signButton, android.widget.FrameLayout adLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.aboveRecycler = aboveRecycler;
    this.belowRecycler = belowRecycler;
    this.signButton = signButton;
    this.adLayout = adLayout;
  }

  public abstract void setClickListener(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.SignInDialogActions clickListener);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.SignInDialogActions getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates with the default component. Root may be null, and when attachToRoot is false it only
   * supplies layout parameters.
   */
  @NonNull
  public static DialogAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerQySignInBinding>inflateInternal(inflater, R.layout.dialog_answer_qy_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and passed unchanged to inflateInternal, with no parent and
   * no attach.
   */
  @NonNull
  @Deprecated
  public static DialogAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerQySignInBinding>inflateInternal(inflater, R.layout.dialog_answer_qy_sign_in, null, false, component);
  }

  public static DialogAnswerQySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a dialog_answer_qy_sign_in inflation, since the result is cast to
   * this type.
   */
  @Deprecated
  public static DialogAnswerQySignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAnswerQySignInBinding)bind(component, view, R.layout.dialog_answer_qy_sign_in);
  }
}
