/*
 * Holds typed references to the six views of item_dialog_home_float and offers the static ways to
 * create them. Every inflate and bind overload ends in the deprecated ones that take a component,
 * which call inflateInternal or bind with this layout id. The concrete subclass made there finds
 * the views and passes them to the protected constructor. The fields are final and set once, so a
 * binding always refers to the views it was made with.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Base type for item_dialog_home_float, one task row of the home floating-task dialog: cover,
 * title, content, progress and button. It declares no variables.
 */
public abstract class ItemDialogHomeFloatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemCoverIv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView btn;

  /**
   * Views are assigned by position, so the subclass must pass them in exactly this order.
   */
  protected ItemDialogHomeFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemCoverIv, TextView tvTitle, TextView tvContent, ProgressBar progressBar, TextView tvProgress, TextView btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCoverIv = itemCoverIv;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.btn = btn;
  }

  @NonNull
  public static ItemDialogHomeFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component, which is null unless
    // the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDialogHomeFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDialogHomeFloatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogHomeFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogHomeFloatBinding>inflateInternal(inflater, R.layout.item_dialog_home_float, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDialogHomeFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root layout params from the XML are not applied until the caller adds
    // the view somewhere.
    return ViewDataBinding.<ItemDialogHomeFloatBinding>inflateInternal(inflater, R.layout.item_dialog_home_float, null, false, component);
  }

  @Deprecated
  public static ItemDialogHomeFloatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDialogHomeFloatBinding)bind(component, view, R.layout.item_dialog_home_float);
  }
}
