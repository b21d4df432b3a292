/*
 * Concrete binding for the withdraw-account dialog. After mapping the views, it wires three click
 * listeners on the first full rebind and routes clicks to the current WithdrawClickHandler. The
 * dirty word uses bit 0x1 for the handler, 0x2 for the pay type and 0x4 for a full rebind, and all
 * reads and writes of it happen under the instance lock. Setters only flag and schedule.
 * executeBindings applies the work and only attaches listeners, so a changed handler takes effect
 * through the lookup at click time.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class DialogWithdrawAccountBindingImpl extends DialogWithdrawAccountBinding implements unnamed.ClickDispatcher.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids go into bindings slots 4 to 8. Slots 0 to 3 (root, close icon, confirm button
        // and service text) are not listed, and their tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_money, 4);
        sViewsWithIds.put(R.id.tv_warm, 5);
        sViewsWithIds.put(R.id.layout_hint, 6);
        sViewsWithIds.put(R.id.tv_tips_title, 7);
        sViewsWithIds.put(R.id.tv_tips, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // flags: live data 0..-1, variables, full rebind bit 2
    private long mDirtyFlags = -1L;

    public DialogWithdrawAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 sizes the bindings array to hold slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three TextView arguments use slots 7, 8 and 2, plus 3 for tvService. The order here
        // must match the parameter order of the DialogWithdrawAccountBinding constructor, not the
        // slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose.setTag(null);
        this.btnConfirm.setTag(null);
        this.tvService.setTag(null);
        setRootTag(root);
        // Ids 1 to 3 select the case below. The close icon and the confirm button both reach
        // onContinueClick, and the service text reaches onServiceClick.
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        mCallback3 = new unnamed.ClickDispatcher(this, 3);
        // Marks a full rebind, so the listeners are attached on the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x4 discards any variable bits. That is harmless, because the
                // full-rebind bit already satisfies every branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction onward until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A variable id other than clickHandler or payType is rejected with false, and nothing
        // changes.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawClickHandler) variable);
        }
        else if (BR.payType == variableId) {
            setPayType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawClickHandler clickHandler) {
        // The field is written before the flag, so a rebind triggered by the flag sees the new
        // handler.
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setPayType(@Nullable java.lang.Integer payType) {
        this.mPayType = payType;
        synchronized(this) {
            // This sets bit 0x2. Nothing in executeBindings reacts to it alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.payType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock. A bit set by another thread after this point
            // stays for the next pass.
            mDirtyFlags = 0;
        }
        com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawClickHandler clickHandler = mClickHandler;
        java.lang.Integer payType = mPayType;
        if ((dirtyFlags & 0x7L) != 0) {
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full-rebind bit (0x4) reaches this branch. Changing the click handler or
            // pay type alone does not re-attach listeners.
            this.ivClose.setOnClickListener(mCallback1);
            this.btnConfirm.setOnClickListener(mCallback2);
            this.tvService.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read fresh for every click, so the current one is used without any
        // rebind.
        com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawClickHandler clickHandler = mClickHandler;
        java.lang.Integer payType = mPayType;
        switch(sourceId) {
            case 1: {
                // Every case checks for null, so clicks before setClickHandler are ignored.
                if (clickHandler != null) {
                    clickHandler.onContinueClick();
                }
                break;
            }
            case 2: {
                if (clickHandler != null) {
                    clickHandler.onContinueClick();
                }
                break;
            }
            case 3: {
                if (clickHandler != null) {
                    clickHandler.onServiceClick();
                }
                break;
            }
        }
    }
}
