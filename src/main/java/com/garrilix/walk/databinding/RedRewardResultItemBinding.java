/*
 * Declares the typed handle for the red reward result row: four public view fields, a bindable
 * UserRedBean slot and static factories that inflate or bind that row layout. The short inflate
 * and bind overloads supply DataBindingUtil's default component and hand off to the deprecated
 * overloads. Those overloads pass R.layout.red_reward_result_item to ViewDataBinding's inflate and
 * bind routines. A subclass fills the fields through the protected constructor and implements
 * setUserRedBean.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.common.bean.reward.UserRedBean;
import com.garrilix.walk.R;

public abstract class RedRewardResultItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView createTimeTv;

  @NonNull
  public final AppCompatTextView moneyTv;

  @NonNull
  public final AppCompatTextView unameTv;

  @NonNull
  public final ShapeableImageView picIv;

  /**
   * Holds the bean last given to setUserRedBean, which may be null; it is protected so the
   * subclass can read it when it rebinds.
   */
  @Bindable
  protected UserRedBean mUserRedBean;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored in the
   * field of the same name.
   */
  protected RedRewardResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView createTimeTv, AppCompatTextView moneyTv, AppCompatTextView unameTv,
      ShapeableImageView picIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTimeTv = createTimeTv;
    this.moneyTv = moneyTv;
    this.unameTv = unameTv;
    this.picIv = picIv;
  }

  public abstract void setUserRedBean(@Nullable UserRedBean userRedBean);

  @NonNull
  public static RedRewardResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedRewardResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedRewardResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RedRewardResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, only when attachToRoot is true, also becomes the parent of
    // the inflated row.
    return ViewDataBinding.<RedRewardResultItemBinding>inflateInternal(inflater, R.layout.red_reward_result_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RedRewardResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the row gets no parent layout params.
    return ViewDataBinding.<RedRewardResultItemBinding>inflateInternal(inflater, R.layout.red_reward_result_item, null, false, component);
  }

  @Deprecated
  public static RedRewardResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of red_reward_result_item; the result is cast to this type.
    return (RedRewardResultItemBinding)bind(component, view, R.layout.red_reward_result_item);
  }
}
