/*
 * Declares the typed view handles and two bindable values, exp and red, for the
 * dialog_reward_account layout, and leaves their setters to a subclass. Callers get an instance
 * through the static inflate and bind methods, which pass this layout's resource id to
 * ViewDataBinding. The overloads without a component hand the default DataBindingComponent to the
 * deprecated overloads that take one explicitly. The constructor only stores view references in
 * final fields, so each handle is fixed for the life of the binding.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class DialogRewardAccountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group expGroup;

  @NonNull
  public final Group redGroup;

  @NonNull
  public final AppCompatImageView expIv;

  @NonNull
  public final AppCompatImageView redIv;

  @NonNull
  public final AppCompatTextView expText;

  @NonNull
  public final AppCompatTextView redText;

  /**
   * A nullable Integer, so an unset exp stays null rather than 0.
   */
  @Bindable
  protected Integer exp;

  /**
   * Inserted by the subclass into a string resource before being shown.
   */
  @Bindable
  protected String red;

  protected DialogRewardAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Group expGroup, Group redGroup, AppCompatImageView expIv,
      AppCompatImageView leftRingIv, AppCompatImageView redIv, AppCompatImageView rightRingIv,
      AppCompatTextView expText, AppCompatTextView redText) {
    // _localFieldCount tells the base class how many observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.expGroup = expGroup;
    this.redGroup = redGroup;
    this.expIv = expIv;
    this.redIv = redIv;
    this.expText = expText;
    this.redText = redText;
  }

  public abstract void setExp(@Nullable Integer exp);

  public abstract void setRed(@Nullable String red);

  @NonNull
  public static DialogRewardAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component here so callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRewardAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRewardAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.dialog_reward_account and returns its binding; with
    // attachToRoot false, root supplies only layout parameters.
    return ViewDataBinding.<DialogRewardAccountBinding>inflateInternal(inflater, R.layout.dialog_reward_account, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogRewardAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attachment, the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogRewardAccountBinding>inflateInternal(inflater, R.layout.dialog_reward_account, null, false, bindingComponent);
  }

  @Deprecated
  public static DialogRewardAccountBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view that is already inflated; the layout id selects which binding applies to it.
    return (DialogRewardAccountBinding)bind(bindingComponent, view, R.layout.dialog_reward_account);
  }
}
