/*
 * Concrete binding for the sign-in confirm dialog: it maps the inflated views into slots, wires
 * the cancel and confirm views to click wrappers, and relays their clicks to the current
 * ClickProxy. State lives in dirtyFlags, guarded by this object's lock: bit 0x1 marks a new proxy,
 * and bit 0x2 marks that listeners must be attached. The constructor calls invalidateAll, which
 * sets 0x2 and requests a rebind; executeBindings then consumes the flags and attaches both
 * listeners. Because onClick reads mClickProxy when the click happens, a later setClickProxy takes
 * effect without re-attaching listeners.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cddn.ui.dialog.ConfirmSignInDialog;
import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.OnClickWrapper;

public class DialogConfirmSignInBindingImpl extends DialogConfirmSignInBinding implements OnClickWrapper.ClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final View.OnClickListener confirmClickListener;

  @Nullable
  private final View.OnClickListener cancelClickListener;
  /**
   * Starts with all bits set, but invalidateAll in the constructor replaces it with 0x2 before any
   * binding runs.
   */
  private long dirtyFlags = -1L;

  //class initialization
  static
{
    sIncludes = null;
    // Slots 3 to 5 are views found by id. Slot 0 is the root, and slots 1 and 2 are the confirm
    // and cancel views that the private constructor reads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scl_main, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.fl_ad_container, 5);
  }
  //end class initialization

  //constructors
  public DialogConfirmSignInBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the size of the bindings array, indices 0 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogConfirmSignInBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // 0 local fields means no observables are tracked, so onFieldChange never triggers a rebind.
      // The casts follow the parent constructor's order, for example slot 2 goes to tvCancel and
      // slot 1 goes to tvConfirm.
      super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[5]
      , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (com.hjq.shape.view.ShapeTextView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tags carried by the root and the two text views; setRootTag then ties the root
    // view to this binding.
    this.rootLayout.setTag(null);
    this.tvCancel.setTag(null);
    this.tvConfirm.setTag(null);
    setRootTag(root);
    // listeners
    confirmClickListener = new OnClickWrapper(this, 1);
    cancelClickListener = new OnClickWrapper(this, 2);
    invalidateAll();
  }
  //end constructors

  //main binding method
  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change made while bindings run sets
    // fresh bits and gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Only bit 0x2 attaches listeners. A new proxy alone (0x1) needs no view work, because the
    // wrappers look up mClickProxy on each click.
    if ((dirtyFlags & 0x2L) != 0) {
      this.tvCancel.setOnClickListener(cancelClickListener);
      this.tvConfirm.setOnClickListener(confirmClickListener);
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
          // Assigns 0x2 rather than adding to the flags; 0x2 is the bit executeBindings checks.
          dirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Any id other than BR.clickProxy returns false, which tells the caller this layout has no
    // such variable. A value of the wrong type fails the cast with a ClassCastException.
    if (BR.clickProxy == variableId) {
      setClickProxy((ConfirmSignInDialog.ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickProxy(@Nullable ConfirmSignInDialog.ClickProxy clickProxy) {
    this.mClickProxy = clickProxy;
    synchronized(this) {
      // Sets bit 0x1 under the lock, then notifies observers that clickProxy changed and schedules
      // a rebind.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickProxy);
    super.requestRebind();
  }
  //end main support methods

  //click listeners
  @Override
  public final void onClick(int id, View v) {
    switch (id) {
      // Case 1 comes from the confirm wrapper. With no proxy set, the click is ignored.
      case 1: ConfirmSignInDialog.ClickProxy clickProxy = mClickProxy;
      boolean mClickProxyJavaLangObjectNull = false;
      mClickProxyJavaLangObjectNull = (clickProxy) != (null);
      if (mClickProxyJavaLangObjectNull)
      {
        clickProxy.onConfirm();
      }
      break;
      // Case 2 comes from the cancel wrapper and calls onCancel; it is likewise skipped when the
      // proxy is null.
      case 2: ConfirmSignInDialog.ClickProxy clickProxy1 = mClickProxy;
      boolean mClickProxyJavaLangObjectNull1 = false;
      mClickProxyJavaLangObjectNull1 = (clickProxy1) != (null);
      if (mClickProxyJavaLangObjectNull1)
      {
        clickProxy1.onCancel();
      }
      break;
      default:
        break;
    }
  }
  //end click listeners
}
