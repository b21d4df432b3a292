/*
 * Connects closeButton and btnReward of the dialog_gold_red layout to the ClickActions handler
 * declared in DialogGoldRedBinding. The constructor maps ten slots, clears the binding tags,
 * creates two click wrappers and schedules a full rebind that attaches them. A click then comes
 * through onClick, which reads the dialog field at that moment and calls onCloseClick or
 * onTipClick, or does nothing when the field is null. Setting the handler, directly through
 * setClick or through setVariable with BR.clickProxy, changes click behaviour without another
 * rebind.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.OnClickWrapper;

public class DialogGoldRedBindingImpl extends DialogGoldRedBinding implements OnClickWrapper.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_top, 3);
        sViewsWithIds.put(R.id.cl_main, 4);
        sViewsWithIds.put(R.id.iv_title, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.iv_open_curve, 7);
        sViewsWithIds.put(R.id.tv_ad_tip, 8);
        // Slots 3 to 9 are views found by id. Slots 0 to 2 hold the root and the two clickable
        // views, which the constructor reads as bindings[0], bindings[1] and bindings[2].
        sViewsWithIds.put(R.id.fl_ad_container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // bit 0x1: dialog changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public DialogGoldRedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 covers the highest index used, 9, which holds flAdContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogGoldRedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes closeButton and bindings[2] becomes btnReward. This order must stay
        // in step with the base constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The binding tags on the two clickable views are cleared once they are in their slots.
        this.closeButton.setTag(null);
        this.btnReward.setTag(null);
        // bindings[0] is the outer root ConstraintLayout and is kept privately. It is a different
        // view from bindings[4], which goes to the base class as clMain.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickWrapper(this, 1);
        mCallback2 = new OnClickWrapper(this, 2);
        // This runs after both callbacks exist, since the full rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment drops a pending 0x1 bit, which is harmless because
                // executeBindings does no work for that bit.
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
        // The handler is registered under BR.clickProxy, and setClick notifies the same id. A
        // value of another type throws ClassCastException.
        if (BR.clickProxy == variableId) {
            setClick((com.garrilix.walk.reward.dialog.GoldRedDialog.ClickActions) variable);
        }
        else {
            // Unknown ids return false and leave the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.garrilix.walk.reward.dialog.GoldRedDialog.ClickActions Dialog) {
        // onClick reads this field directly, so the new handler applies from the next click
        // onward, whether or not a rebind has run.
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a bit set by a concurrent
            // setter is kept for a later pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. A pass caused by setClick alone, with only
        // bit 0x1, attaches nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            // closeButton carries id 1 and btnReward id 2. For example, a tap on btnReward reaches
            // case 2 in onClick and calls dialog.onTipClick().
            this.closeButton.setOnClickListener(mCallback1);
            this.btnReward.setOnClickListener(mCallback2);
        }
    }

    // dispatches clicks by the id each OnClickWrapper was created with
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                // The handler is copied to a local so the null check and the call use the same
                // reference. A null handler makes the tap a no-op.
                com.garrilix.walk.reward.dialog.GoldRedDialog.ClickActions dialog = this.dialog;
                boolean dialogJavaLangObjectNull = false;
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);

                if (dialogJavaLangObjectNull) {
                    dialog.onCloseClick();
                }
                break;
            }
            case 2: {
                com.garrilix.walk.reward.dialog.GoldRedDialog.ClickActions dialog = this.dialog;
                boolean dialogJavaLangObjectNull = false;
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);

                if (dialogJavaLangObjectNull) {
                    dialog.onTipClick();
                }
                break;
            }
        }
    }
}
