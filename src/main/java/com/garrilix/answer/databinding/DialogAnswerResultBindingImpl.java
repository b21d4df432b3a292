/*
 * Binds the answer result dialog: the close icon and confirm button get click dispatchers 1 and 2,
 * and every tap goes to whichever ResultDialogActions listener is stored at that moment. Two
 * setters feed mDirtyFlags, resultType as 0x1 and clickListener as 0x2, while invalidateAll sets
 * the full-rebind bit 0x4. executeBindings drains the flags under the lock and attaches listeners
 * only when 0x4 is present, so the first pass after construction does the wiring.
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

public class DialogAnswerResultBindingImpl extends DialogAnswerResultBinding implements unnamed.ClickDispatcher.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 6 go to the four text views found by id; slots 1 and 2 belong to the tagged
        // ivClose and confirmButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.content_text, 4);
        sViewsWithIds.put(R.id.remain_text, 5);
        sViewsWithIds.put(R.id.reward_text, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // flags: live data 0..-1, variables, full rebind bit 2
    private long mDirtyFlags = -1L;

    public DialogAnswerResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root LinearLayout at 0, the two clickable views at 1 and 2, and the
        // id-only text views at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogAnswerResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // confirmButton is read from slot 2 although it is the last argument, because arguments
        // follow field order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x4 alone drops any pending 0x1 and 0x2, which executeBindings does not
                // need once 0x4 is set.
                mDirtyFlags = 0x4L;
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
        // Checks resultType first, then clickListener; an unknown id returns false and leaves the
        // flags as they are.
        if (BR.resultType == variableId) {
            setResultType((java.lang.Integer) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultDialogActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResultType(@Nullable java.lang.Integer resultType) {
        this.mResultType = resultType;
        // Bit 0x1 marks a result type change and setClickListener's 0x2 marks a listener change,
        // so both can be pending at once, for example flags 0x3.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resultType);
        super.requestRebind();
    }

    public void setClickListener(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultDialogActions clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            // Copying and clearing inside the lock keeps a setter that runs mid-pass from being
            // lost; it sets a new bit and another pass follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resultType = mResultType;
        com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultDialogActions clickListener = mClickListener;
        if ((dirtyFlags & 0x7L) != 0) {
        }
        // Example: after the constructor the flags are 0x4, so the listeners attach; a later
        // setResultType(1) leaves only 0x1, and this branch is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.confirmButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        java.lang.Integer resultType = mResultType;
        // The listener is looked up per tap: sourceId 1 calls onCloseClick and 2 calls
        // onConfirmClick, and a null listener makes the tap a no-op.
        com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultDialogActions clickListener = mClickListener;
        switch(sourceId) {
            case 1: {
                if (clickListener != null) {
                    clickListener.onCloseClick();
                }
                break;
            }
            case 2: {
                if (clickListener != null) {
                    clickListener.onConfirmClick();
                }
                break;
            }
        }
    }
}
