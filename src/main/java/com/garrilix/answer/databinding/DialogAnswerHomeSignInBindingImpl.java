/*
 * Binds the home sign-in dialog: it finds every view once at construction, wires four click
 * listeners on the first rebind, and routes each tap to the current ClickHandler. State lives in
 * mDirtyFlags: 0x1 marks a new handler and 0x2 marks a full rebind. Setters and invalidateAll set
 * bits and call requestRebind, and executeBindings later takes and clears them under the same
 * lock. Clicks read mClickHandler when they happen, so swapping the handler needs no new
 * listeners.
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

public class DialogAnswerHomeSignInBindingImpl extends DialogAnswerHomeSignInBinding implements unnamed.ClickDispatcher.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression. The value is the slot each one takes in the
        // array from mapBindings, after slots 1 to 4 used by the tagged clickable text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_sign_way, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.cl_sign_list, 7);
        sViewsWithIds.put(R.id.rv_first, 8);
        sViewsWithIds.put(R.id.rv_second, 9);
        sViewsWithIds.put(R.id.ad_container, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // flags: live data 0..-1, variables, full rebind bit 1
    private long mDirtyFlags = -1L;

    public DialogAnswerHomeSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root FrameLayout, 1 to 4 are the tagged text views, and 5 to 10
        // are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogAnswerHomeSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.GridView) bindings[8]
            , (android.widget.GridView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags that mapBindings relied on to find these views.
        this.mboundView0.setTag(null);
        this.tvVideoMoney.setTag(null);
        this.tvSign.setTag(null);
        this.tvSignList.setTag(null);
        this.tvBack.setTag(null);
        setRootTag(root);
        // Each dispatcher carries the source id that _internalCallbackOnClick switches on: 1
        // tvVideoMoney, 2 tvSign, 3 tvSignList, 4 tvBack.
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        mCallback3 = new unnamed.ClickDispatcher(this, 3);
        mCallback4 = new unnamed.ClickDispatcher(this, 4);
        // Sets the flags to the full-rebind bit, so the first executeBindings attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any pending 0x1 is dropped; the 0x2 branch alone
                // does everything executeBindings does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter,
            // because each one leaves a bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other BR id. A handler of the wrong type throws
        // ClassCastException, while null is accepted.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.ClickHandler clickHandler) {
        // No listener is rebuilt here; the dispatchers read mClickHandler on each click, so the
        // new handler applies to the next tap even before the rebind runs.
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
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
            // Copying and clearing under the lock means a setter running during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.ClickHandler clickHandler = mClickHandler;
        if ((dirtyFlags & 0x3L) != 0) {
        }
        // Only the full-rebind bit attaches listeners; after setClickHandler alone (flags 0x1)
        // nothing here runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvVideoMoney.setOnClickListener(mCallback1);
            this.tvSign.setOnClickListener(mCallback2);
            this.tvSignList.setOnClickListener(mCallback3);
            this.tvBack.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once per click; with no handler set the tap does nothing. Example: a tap on tvSign
        // arrives with sourceId 2 and calls onSignButtonClick.
        com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.ClickHandler clickHandler = mClickHandler;
        switch(sourceId) {
            case 1: {
                if (clickHandler != null) {
                    clickHandler.onRewardVideoClick();
                }
                break;
            }
            case 2: {
                if (clickHandler != null) {
                    clickHandler.onSignButtonClick();
                }
                break;
            }
            case 3: {
                if (clickHandler != null) {
                    clickHandler.switchToSignList();
                }
                break;
            }
            case 4: {
                if (clickHandler != null) {
                    clickHandler.switchToSignWay();
                }
                break;
            }
        }
    }
}
