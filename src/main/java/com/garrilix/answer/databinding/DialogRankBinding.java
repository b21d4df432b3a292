/*
 * Declares the binding for the dialog_rank layout and its six bindable variables, whose setters
 * are abstract. The views are level and gold tab texts, a close icon, three FirstThreeView slots,
 * a group, an empty-state text, a refreshable RecyclerView and two user-row texts.
 * DialogRankBindingImpl applies two variables: type chooses which tab appears selected, and
 * userRank supplies the name shown in tvUserName. clickHandler receives taps on the two tabs and
 * the close icon. Views not driven by variables are left for callers to fill through the public
 * fields.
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

public abstract class DialogRankBinding extends ViewDataBinding {
  /**
   * Selected when type is null or 0, which makes it the default tab.
   */
  @NonNull
  public final android.widget.TextView tvLevelTab;

  /**
   * Selected only when type is exactly 1.
   */
  @NonNull
  public final android.widget.TextView tvGoldTab;

  /**
   * Its taps call onCloseClick on the current clickHandler.
   */
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final com.garrilix.answer.mvvm.ui.customview.FirstThreeView firstView;

  @NonNull
  public final com.garrilix.answer.mvvm.ui.customview.FirstThreeView secondView;

  @NonNull
  public final com.garrilix.answer.mvvm.ui.customview.FirstThreeView thirdView;

  /**
   * ConstraintLayout Group; one visibility change on it applies to all the views it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group gpRank;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rankRecycler;

  /**
   * Text comes from userRank's uname; a null userRank or a null uname passes null as the text.
   */
  @NonNull
  public final android.widget.TextView tvUserName;

  /**
   * Not bound to any variable, so callers set its text directly.
   */
  @NonNull
  public final android.widget.TextView tvUserRank;

  @Bindable
  protected com.garrilix.common.network.RetryListener mRetryListener;

  /**
   * Tab selector read by the implementation: null or 0 selects tvLevelTab, 1 selects tvGoldTab,
   * and any other value selects neither.
   */
  @Bindable
  protected java.lang.Integer mType;

  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mViewModel;

  /**
   * Read at tap time by the implementation, so it may be set or replaced after inflation. While it
   * is null, taps are dropped.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.RankDialog.RankClickHandler mClickHandler;

  @Bindable
  protected com.garrilix.common.network.ApiResponse mResponse;

  /**
   * The binding reads only its uname, converted to text with String.valueOf.
   */
  @Bindable
  protected com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean mUserRank;

  /**
   * Views are given in this parameter order, which differs from slot order in the implementation.
   */
  protected DialogRankBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvLevelTab, android.widget.TextView tvGoldTab, android.widget.ImageView ivClose, com.garrilix.answer.mvvm.ui.customview.FirstThreeView firstView, com.garrilix.answer.mvvm.ui.customview.FirstThreeView secondView, com.garrilix.answer.mvvm.ui.customview.FirstThreeView thirdView, androidx.constraintlayout.widget.Group gpRank, android.widget.TextView tvNoData, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rankRecycler, android.widget.TextView tvUserName, android.widget.TextView tvUserRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLevelTab = tvLevelTab;
    this.tvGoldTab = tvGoldTab;
    this.ivClose = ivClose;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.gpRank = gpRank;
    this.tvNoData = tvNoData;
    this.refreshLayout = refreshLayout;
    this.rankRecycler = rankRecycler;
    this.tvUserName = tvUserName;
    this.tvUserRank = tvUserRank;
  }

  public abstract void setRetryListener(@Nullable com.garrilix.common.network.RetryListener retryListener);

  @Nullable
  public com.garrilix.common.network.RetryListener getRetryListener() {
    return mRetryListener;
  }

  public abstract void setType(@Nullable java.lang.Integer type);

  @Nullable
  public java.lang.Integer getType() {
    return mType;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.RankDialog.RankClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.RankDialog.RankClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setResponse(@Nullable com.garrilix.common.network.ApiResponse response);

  @Nullable
  public com.garrilix.common.network.ApiResponse getResponse() {
    return mResponse;
  }

  public abstract void setUserRank(@Nullable com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean userRank);

  @Nullable
  public com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean getUserRank() {
    return mUserRank;
  }

  /**
   * Default-component overload. root supplies layout parameters and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRankBinding>inflateInternal(inflater, R.layout.dialog_rank, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the dialog root gets no container layout parameters here.
   */
  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRankBinding>inflateInternal(inflater, R.layout.dialog_rank, null, false, component);
  }

  /**
   * Wraps an existing dialog_rank root view and casts the result to this type.
   */
  public static DialogRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRankBinding)bind(component, view, R.layout.dialog_rank);
  }
}
