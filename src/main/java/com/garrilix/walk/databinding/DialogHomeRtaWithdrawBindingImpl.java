/*
 * Binds dialog_home_rta_withdraw to a HomeRtaWithdrawDialog.ActionHandler stored through setDialog
 * or setVariable. The constructor maps seven views and creates one OnClickWrapper per clickable
 * view, with ids 1 and 2. invalidateAll then schedules the first executeBindings, which attaches
 * those wrappers to the close icon and the withdraw text. The handler itself is read only when a
 * tap arrives. It can therefore be set or replaced after the listeners are attached without
 * another binding pass.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.OnClickWrapper;

/**
 * dialog_home_rta_withdraw: the close icon calls the handler's onCloseClick, the withdraw button
 * its onWithdrawClick; both route through _internalCallbackOnClick, told apart by a source id.
 */
public class DialogHomeRtaWithdrawBindingImpl extends DialogHomeRtaWithdrawBinding implements OnClickWrapper.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill indices 3 to 6. Indices 0 to 2 are the root, the close icon and
        // the withdraw text, which are not listed here.
        sViewsWithIds.put(R.id.cl_parent, 3);
        sViewsWithIds.put(R.id.guide_top, 4);
        sViewsWithIds.put(R.id.iv_top2, 5);
        sViewsWithIds.put(R.id.view_gradient, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogHomeRtaWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, covering indices 0 to 6 cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogHomeRtaWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.closeIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.withdrawText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickWrapper(this, 2);
        mCallback1 = new OnClickWrapper(this, 1);
        // Comes after the callbacks are created, because the pass it schedules attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone makes executeBindings attach the
                // listeners, and the dialog bit 0x1 is not needed for that.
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
        if (BR.dialog == variableId) {
            setDialog((com.garrilix.walk.dialog.HomeRtaWithdrawDialog.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.garrilix.walk.dialog.HomeRtaWithdrawDialog.ActionHandler Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings. It only keeps hasPendingBindings true
            // until the next pass, since taps read the handler fresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll. A later setDialog sets 0x1 alone, so the attached
        // listeners are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeIcon.setOnClickListener(mCallback1);
            this.withdrawText.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dialog
                com.garrilix.walk.dialog.HomeRtaWithdrawDialog.ActionHandler dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                // The local copy is both tested and used, so a concurrent setDialog(null) cannot
                // slip in between the check and the call.
                dialogJavaLangObjectNull = (dialog) != (null);
                // With no handler set, the tap is dropped silently.
                if (dialogJavaLangObjectNull) {




                    dialog.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dialog
                com.garrilix.walk.dialog.HomeRtaWithdrawDialog.ActionHandler dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {




                    dialog.onWithdrawClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
