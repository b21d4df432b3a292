/*
 * Declares the typed view holder for the fragment_user_wallet layout. It has final fields for the
 * layout's views, including an included top bar with its own ViewHomeTopBarBinding, and two
 * bindable variables: an ApiResponse result and the UserWalletFragment event handler. inflate and
 * bind build or wrap the layout through ViewDataBinding. The abstract setters leave it to a
 * subclass to decide how a new value reaches the views.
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

public abstract class FragmentUserWalletBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  /**
   * A whole binding rather than a view; the top bar's own views are reached through it.
   */
  @NonNull
  public final com.garrilix.answer.databinding.ViewHomeTopBarBinding includeTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvWithdrawDetail;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvBtnWithdraw;

  @NonNull
  public final android.widget.TextView tvLevelTitle;

  @NonNull
  public final android.widget.TextView tvLevelDesc;

  @NonNull
  public final android.widget.FrameLayout flLevelRule;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWithdrawTask;

  @NonNull
  public final android.widget.TextView tvNoData;

  /**
   * Null until setBindResult stores a value; getBindResult returns it unchanged.
   */
  @Bindable
  protected com.garrilix.common.network.ApiResponse mBindResult;

  /**
   * The fragment whose methods the layout's event expressions call; getEventHandler returns null
   * until it is set.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment mEventHandler;

  /**
   * Argument order fixes which view each field holds, so a subclass must pass the views in exactly
   * this order.
   */
  protected FragmentUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flStatusBar, com.garrilix.answer.databinding.ViewHomeTopBarBinding includeTitle, android.widget.ImageView ivBack, android.widget.TextView tvWithdrawDetail, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, android.widget.TextView tvMoney, android.widget.TextView tvBtnWithdraw, android.widget.TextView tvLevelTitle, android.widget.TextView tvLevelDesc, android.widget.FrameLayout flLevelRule, androidx.recyclerview.widget.RecyclerView rvWithdrawTask, android.widget.TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.includeTitle = includeTitle;
    // Registers includeTitle as a child of this binding so its pending bindings run when this one
    // executes. The call reads the field, so it must come after the assignment above.
    setContainedBinding(this.includeTitle);
    this.ivBack = ivBack;
    this.tvWithdrawDetail = tvWithdrawDetail;
    this.refreshLayout = refreshLayout;
    this.tvMoney = tvMoney;
    this.tvBtnWithdraw = tvBtnWithdraw;
    this.tvLevelTitle = tvLevelTitle;
    this.tvLevelDesc = tvLevelDesc;
    this.flLevelRule = flLevelRule;
    this.rvWithdrawTask = rvWithdrawTask;
    this.tvNoData = tvNoData;
  }

  public abstract void setBindResult(@Nullable com.garrilix.common.network.ApiResponse bindResult);

  @Nullable
  public com.garrilix.common.network.ApiResponse getBindResult() {
    return mBindResult;
  }

  public abstract void setEventHandler(@Nullable com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment eventHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_user_wallet; the cast relies on that layout producing this
    // binding type.
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, null, false, component);
  }

  public static FragmentUserWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_user_wallet.
    return (FragmentUserWalletBinding)bind(component, view, R.layout.fragment_user_wallet);
  }
}
