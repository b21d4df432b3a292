/*
 * Abstract binding for the dialog_energy_over layout. It exposes the action button and the
 * added-energy text view, plus two bindable variables: a click handler and a nullable Boolean for
 * the free-energy state. The subclass implements the two setters, which store the value, mark it
 * dirty and schedule a rebind. The static factories follow the same chain as the other bindings:
 * the short overloads add DataBindingUtil's default component and forward to inflateInternal or
 * the three-argument bind with R.layout.dialog_energy_over.
 */
package com.garrilix.answer.databinding;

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

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogEnergyOverBinding extends ViewDataBinding {
  /**
   * The subclass reads this at click time rather than binding it into a view, so it may stay null
   * until it is set.
   */
  @Bindable
  protected EnergyOverDialog.EnergyOverClickHandler mClickHandler;

  /**
   * Boxed and nullable. The subclass unboxes it with safeUnbox, so null behaves as false.
   */
  @Bindable
  protected Boolean mFreeEnergy;

  /**
   * Its image depends on the free-energy state, and its click listener leads to the handler's
   * confirm action.
   */
  @NonNull
  public final AppCompatImageView btnAction;

  @NonNull
  public final AppCompatTextView tvAddEnergyNum;

  protected DialogEnergyOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnAction, AppCompatImageView ivEnergyOver,
      AppCompatTextView tvAddEnergyNum, StrokeTextView tvTitle) {
    // Only btnAction and tvAddEnergyNum are kept as fields; the subclass keeps its own references
    // to the root and the close image.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.tvAddEnergyNum = tvAddEnergyNum;
  }

  public abstract void setClickHandler(@Nullable EnergyOverDialog.EnergyOverClickHandler clickHandler);

  public abstract void setFreeEnergy(@Nullable Boolean freeEnergy);

  @NonNull
  public static DialogEnergyOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEnergyOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnergyOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEnergyOverBinding>inflateInternal(inflater, R.layout.dialog_energy_over, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogEnergyOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller is responsible for adding the
    // returned root.
    return ViewDataBinding.<DialogEnergyOverBinding>inflateInternal(inflater, R.layout.dialog_energy_over, null, false, component);
  }

  public static DialogEnergyOverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEnergyOverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of a dialog_energy_over layout.
    return (DialogEnergyOverBinding)bind(component, view, R.layout.dialog_energy_over);
  }
}
