/*
 * Gives typed access to the dialog_setup layout: a close icon, a music toggle TextView and a rules
 * TextView. It also holds two bindable variables, a SetupClickHandler and a Boolean musicOn. Every
 * static inflate and bind factory resolves to ViewDataBinding with this layout id. The concrete
 * subclass implements the setters: it maps musicOn onto the music view's selected state and routes
 * the three clicks to the handler.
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

public abstract class DialogSetupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvMusic;

  @NonNull
  public final android.widget.TextView tvRules;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler mClick;

  /**
   * Nullable. The subclass unboxes it with safeUnbox, so null shows the music view as not
   * selected.
   */
  @Bindable
  protected java.lang.Boolean mMusicOn;

  /**
   * The views come from the subclass, which reads them out of the inflated hierarchy by slot
   * index.
   */
  protected DialogSetupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.TextView tvMusic, android.widget.TextView tvRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvMusic = tvMusic;
    this.tvRules = tvRules;
  }

  /**
   * Implementations store the handler and mark it dirty; listeners already attached pick it up on
   * the next click.
   */
  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler getClick() {
    return mClick;
  }

  /**
   * Implementations store the value and request a rebind, which updates the music view's selected
   * state.
   */
  public abstract void setMusicOn(@Nullable java.lang.Boolean musicOn);

  @Nullable
  public java.lang.Boolean getMusicOn() {
    return mMusicOn;
  }

  @NonNull
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate dialog_setup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetupBinding>inflateInternal(inflater, R.layout.dialog_setup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the root view is returned unattached.
    return ViewDataBinding.<DialogSetupBinding>inflateInternal(inflater, R.layout.dialog_setup, null, false, component);
  }

  public static DialogSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_setup.
    return (DialogSetupBinding)bind(component, view, R.layout.dialog_setup);
  }
}
