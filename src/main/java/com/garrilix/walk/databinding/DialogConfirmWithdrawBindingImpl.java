/*
 * Concrete binding for the withdraw confirm dialog: it maps seven view slots, attaches click
 * wrappers to the confirm and cancel views, and relays their clicks to the current ClickProxy.
 * dirtyFlags, guarded by this object's lock, uses 0x1 for a proxy change and 0x2 for attaching
 * listeners. The constructor's invalidateAll sets 0x2 and requests a rebind, and executeBindings
 * then clears the flags and installs both listeners. Clicks look up mClickProxy when they happen,
 * so replacing the proxy needs no new listener setup.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cddn.ui.dialog.ConfirmWithdrawDialog;
import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.OnClickWrapper;

public class DialogConfirmWithdrawBindingImpl extends DialogConfirmWithdrawBinding implements OnClickWrapper.ClickListener {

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
   * Initial all-ones value is overwritten with 0x2 by invalidateAll in the constructor.
   */
  private long dirtyFlags = -1L;

  //class initialization
  static
{
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 6 are found by id, including the top icon in slot 5 and the ad container in slot
    // 6. Slots 0, 1 and 2 are the root, confirm and cancel views.
    sViewsWithIds.put(R.id.scl_main, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.iv_top_icon, 5);
    sViewsWithIds.put(R.id.fl_ad_container, 6);
  }
  //end class initialization

  //constructors
  public DialogConfirmWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the size of the bindings array, indices 0 to 6, one more than the sign-in dialog
    // because of the top icon.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogConfirmWithdrawBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // 0 tracked local fields, so onFieldChange never causes a rebind. The casts follow the
      // parent's parameter order, for example slot 6 becomes adContainer and slot 5 becomes
      // ivTopIcon.
      super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (com.hjq.shape.view.ShapeTextView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tags on the root and both text views; setRootTag then links the root view to this
    // binding.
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
    // Flags are snapshotted and cleared under the lock, so bits set during this pass trigger a
    // later pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Listeners are attached only when bit 0x2 is set. Bit 0x1 alone, from setClickProxy, changes
    // nothing here, because the click path reads the proxy field directly.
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
          // Assigns 0x2, the one bit executeBindings acts on.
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
    // Returns false for any other id. A value that is not a ConfirmWithdrawDialog.ClickProxy fails
    // the cast with a ClassCastException.
    if (BR.clickProxy == variableId) {
      setClickProxy((ConfirmWithdrawDialog.ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickProxy(@Nullable ConfirmWithdrawDialog.ClickProxy clickProxy) {
    this.mClickProxy = clickProxy;
    synchronized(this) {
      // Sets bit 0x1 under the lock, then notifies observers of clickProxy and schedules a rebind.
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
      // Confirm click: calls onConfirm only when a proxy is set; otherwise the tap does nothing.
      case 1: ConfirmWithdrawDialog.ClickProxy clickProxy = mClickProxy;
      boolean mClickProxyJavaLangObjectNull = false;
      mClickProxyJavaLangObjectNull = (clickProxy) != (null);
      if (mClickProxyJavaLangObjectNull)
      {
        clickProxy.onConfirm();
      }
      break;
      // Cancel click: same null check, then onCancel.
      case 2: ConfirmWithdrawDialog.ClickProxy clickProxy1 = mClickProxy;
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
