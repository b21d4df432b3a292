/*
 * Abstract binding for the fragment_red_home layout. It keeps eleven of the views it is
 * constructed with as public final fields, several under names that differ from their parameters,
 * and offers static inflate and bind overloads that resolve R.layout.fragment_red_home into an
 * instance. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.walk.R;

public abstract class FragmentRedHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * Holds the view passed as itemTaskChanceTv, bindings[13] in the subclass.
   */
  @NonNull
  public final TextView tvTaskTextTwo;

  /**
   * Holds the view passed as itemTaskNameTv, bindings[12] in the subclass.
   */
  @NonNull
  public final TextView tvTaskTextOne;

  /**
   * Holds leftTimesTv (bindings[7]).
   */
  @NonNull
  public final ShapeTextView tvRemainingCount;

  /**
   * Holds the view passed as playTv (bindings[14]).
   */
  @NonNull
  public final ShapeTextView btnMoreChance;

  /**
   * Holds redStartIv (bindings[6]).
   */
  @NonNull
  public final ImageView ivStart;

  /**
   * Holds the view passed as smallAdLayout (bindings[15]).
   */
  @NonNull
  public final ShapeFrameLayout flAdContainer;

  /**
   * Holds taskLayout (bindings[8]).
   */
  @NonNull
  public final ShapeConstraintLayout layoutTask;

  /**
   * Taken from bindings[1]; the subclass gives it a fixed size during binding.
   */
  @NonNull
  public final ImageView taskIconIv;

  /**
   * Taken from bindings[2] and sized during binding.
   */
  @NonNull
  public final ImageView bottomIv;

  /**
   * The subclass passes views by position, so the parameter order must match its casts.
   */
  protected FragmentRedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, FrameLayout flStatusBar, TextView itemTaskChanceTv, ImageView itemTaskIv,
      TextView itemTaskNameTv, ShapeTextView leftTimesTv, ShapeTextView playTv, ImageView redStartIv,
      ShapeFrameLayout smallAdLayout, ShapeView taskBg, ShapeConstraintLayout taskLayout,
      ImageView taskTopIv, ImageView taskIconIv, ImageView bottomIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = backIv;
    this.flStatusBar = flStatusBar;
    this.tvTaskTextTwo = itemTaskChanceTv;
    this.tvTaskTextOne = itemTaskNameTv;
    this.tvRemainingCount = leftTimesTv;
    this.btnMoreChance = playTv;
    this.ivStart = redStartIv;
    this.flAdContainer = smallAdLayout;
    this.layoutTask = taskLayout;
    this.taskIconIv = taskIconIv;
    this.bottomIv = bottomIv;
  }

  @NonNull
  public static FragmentRedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with root as parent; attachToRoot decides whether the result is added to it.
    return ViewDataBinding.<FragmentRedHomeBinding>inflateInternal(inflater, R.layout.fragment_red_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent view and does not attach the result.
    return ViewDataBinding.<FragmentRedHomeBinding>inflateInternal(inflater, R.layout.fragment_red_home, null, false, component);
  }

  public static FragmentRedHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an inflated view of this layout and casts it to this type.
    return (FragmentRedHomeBinding)bind(component, view, R.layout.fragment_red_home);
  }
}
