/*
 * Wires the confirm and cancel taps of dialog_new_withdraw_success to a
 * NewWithdrawSuccessDialog.ActionListener. The constructor maps nine views, creates two click
 * wrappers with ids 1 and 2, and requests the first pass. executeBindings attaches the wrappers to
 * ivBtn and ivClose only when the full-rebind bit is set. Clicks come back through
 * _internalCallbackOnClick, which reads mHandler at that moment, so setHandler needs no listener
 * rewiring.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

public class DialogNewWithdrawSuccessBindingImpl extends DialogNewWithdrawSuccessBinding implements unnamed.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.csl_root, 3);
        sViewsWithIds.put(R.id.tv_channel_title, 4);
        sViewsWithIds.put(R.id.iv_channel_icon, 5);
        sViewsWithIds.put(R.id.tv_success_tip, 6);
        sViewsWithIds.put(R.id.tv_amount, 7);
        // Views found by id fill indices 3 to 8. Index 0 is the root, and 1 and 2 are the button
        // and the close icon.
        sViewsWithIds.put(R.id.fl_bottom_ad_root, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogNewWithdrawSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, covering indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogNewWithdrawSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Tags are reset only on the views taken from indices 0 to 2, which are not listed in
        // sViewsWithIds.
        this.ivBtn.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.OnClickListener(this, 1);
        // Id 1 goes to ivBtn and leads to onConfirm. Id 2 goes to ivClose and leads to onCancel.
        mCallback2 = new unnamed.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the only bit executeBindings tests, and drops any earlier 0x1 since
                // a handler change needs no rebinding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A wrong object type for BR.handler throws ClassCastException
        // at the cast.
        if (BR.handler == variableId) {
            setHandler((com.garrilix.walk.dialog.NewWithdrawSuccessDialog.ActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.garrilix.walk.dialog.NewWithdrawSuccessDialog.ActionListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is never tested by executeBindings. It only keeps hasPendingBindings true
            // until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setHandler during the pass sets a new
            // bit and schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.ivBtn.setOnClickListener(mCallback1);
            // Runs once per invalidateAll, and the listeners stay attached across later setHandler
            // calls.
            this.ivClose.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.garrilix.walk.dialog.NewWithdrawSuccessDialog.ActionListener handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // Checking the local copy means a concurrent setHandler(null) cannot cause a null
                // call after the check.
                handlerJavaLangObjectNull = (handler) != (null);
                // Taps that arrive before any handler is set are ignored.
                if (handlerJavaLangObjectNull) {


                    handler.onConfirm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.garrilix.walk.dialog.NewWithdrawSuccessDialog.ActionListener handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
