/*
 * Concrete binding for the enter-account dialog that only maps views: each of the five child views
 * is located by id into a six-slot array and handed to the parent constructor. There are no
 * variables or listeners, so executeBindings just clears dirtyFlags. hasPendingBindings therefore
 * reports true only between invalidateAll and the next binding pass.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public class DialogEnterAccountBindingImpl extends DialogEnterAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;

  //class initialization
  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 1 to 5 and slot 0 is the root, which matches the 6 passed to mapBindings.
    sViewsWithIds.put(R.id.iv_bg_top, 1);
    sViewsWithIds.put(R.id.lav_light, 2);
    sViewsWithIds.put(R.id.iv_bg_red, 3);
    sViewsWithIds.put(R.id.tv_money, 4);
    sViewsWithIds.put(R.id.pb_enter_account, 5);
  }
  //end class initialization

  //constructors
  public DialogEnterAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogEnterAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings)
  {
    // The slot order differs from the parameter order: ivBgRed is slot 3, ivBgTop is slot 1,
    // lavLight is slot 2, progressBar is slot 5 (found by pb_enter_account) and tvMoney is slot 4.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (com.garrilix.common.widget.bar.StripeProgressBar) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag ties the root view to this binding so a later bind on that view can find it.
    setRootTag(root);
    invalidateAll();
  }
  //end constructors

  //main binding method
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing needs applying. Clearing the flags makes hasPendingBindings false after the first
      // pass.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag used; any nonzero value means a pass is pending.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  //end main binding method

  //main support methods
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variable id and stores nothing, since this binding has no variable
    // field.
    boolean variableSet = true;
    return variableSet;
  }
  //end main support methods
}
