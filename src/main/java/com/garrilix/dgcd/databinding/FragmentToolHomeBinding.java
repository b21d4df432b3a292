package com.garrilix.dgcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dgcd.R;
import com.garrilix.dgcd.ui.fragment.ToolHomeFragment;
import com.garrilix.dgcd.viewmodel.ToolHomeViewModel;
import com.hjq.shape.view.ShapeTextView;
import com.sch.calendar.CalendarView;

/**
 * Binding for R.layout.fragment_tool_home: the battery header views, the charge icon and button,
 * the battery title and the charging calendar; variables clickHandler and viewModel.
 */
public abstract class FragmentToolHomeBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatImageView ivBatteryCover;

  @NonNull
  public final AppCompatImageView ivBatteryNum;

  @NonNull
  public final AppCompatImageView ivBgTop;

  @NonNull
  public final AppCompatImageView chargeIcon;

  @NonNull
  public final ShapeTextView chargeButton;

  @NonNull
  public final AppCompatTextView tvChargeCalendar;

  @NonNull
  public final AppCompatTextView homeposAutostartTitle;

  @Bindable
  protected ToolHomeFragment.PowerTipHandler mClickHandler;

  @Bindable
  protected ToolHomeViewModel mViewModel;

  protected FragmentToolHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, AppCompatImageView ivBatteryCover, AppCompatImageView ivBatteryNum,
      AppCompatImageView ivBgTop, AppCompatImageView chargeIcon, ShapeTextView chargeButton,
      AppCompatTextView tvChargeCalendar, AppCompatTextView homeposAutostartTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.ivBatteryCover = ivBatteryCover;
    this.ivBatteryNum = ivBatteryNum;
    this.ivBgTop = ivBgTop;
    this.chargeIcon = chargeIcon;
    this.chargeButton = chargeButton;
    this.tvChargeCalendar = tvChargeCalendar;
    this.homeposAutostartTitle = homeposAutostartTitle;
  }

  public abstract void setClickHandler(@Nullable ToolHomeFragment.PowerTipHandler clickHandler);

  @Nullable
  public ToolHomeFragment.PowerTipHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable ToolHomeViewModel viewModel);

  @Nullable
  public ToolHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentToolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolHomeBinding>inflateInternal(inflater, R.layout.fragment_tool_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolHomeBinding>inflateInternal(inflater, R.layout.fragment_tool_home, null, false, component);
  }

  public static FragmentToolHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolHomeBinding)bind(component, view, R.layout.fragment_tool_home);
  }
}
