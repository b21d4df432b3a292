/*
 * Connects the QY sign-in dialog's close icon and sign button to a SignInDialogActions listener.
 * The constructor maps six view slots, clears their binding tags, builds two ClickDispatcher
 * callbacks numbered 1 and 2, and requests a full rebind. executeBindings then attaches those
 * callbacks once. Each tap comes back through _internalCallbackOnClick, which looks up
 * mClickListener at that moment, so replacing the listener changes behaviour without touching the
 * views.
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

public class DialogAnswerQySignInBindingImpl extends DialogAnswerQySignInBinding implements unnamed.ClickDispatcher.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 3 to 5, leaving 1 and 2 for the tagged ivClose and signButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.above_recycler, 3);
        sViewsWithIds.put(R.id.below_recycler, 4);
        sViewsWithIds.put(R.id.ad_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // flags: live data 0..-1, variables, full rebind bit 1
    private long mDirtyFlags = -1L;

    public DialogAnswerQySignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAnswerQySignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // signButton comes from slot 2 even though it is the fourth argument, because argument
        // order follows the fields, not the slots.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose.setTag(null);
        this.signButton.setTag(null);
        setRootTag(root);
        // Source ids must match the cases in _internalCallbackOnClick: 1 is ivClose and 2 is
        // signButton.
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with the full-rebind bit, which already covers
                // everything executeBindings does.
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
        // Only BR.clickListener is declared here; any other id returns false without touching
        // state.
        if (BR.clickListener == variableId) {
            setClickListener((com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.SignInDialogActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.SignInDialogActions clickListener) {
        this.mClickListener = clickListener;
        // Bit 0x1 records the listener change, but since clicks read the field directly, the next
        // tap reaches the new listener regardless.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Taking the flags and zeroing them in one locked step means a setter racing this pass
            // leaves a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.SignInDialogActions clickListener = mClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
        }
        // Listeners are set once per full rebind; a later listener swap only sets 0x1 and skips
        // this branch.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.signButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Snapshot taken per tap. Example: tapping signButton arrives as sourceId 2 and calls
        // onRewardVideoClick; if no listener was set, nothing happens.
        com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.SignInDialogActions clickListener = mClickListener;
        switch(sourceId) {
            case 1: {
                if (clickListener != null) {
                    clickListener.onCloseClick();
                }
                break;
            }
            case 2: {
                if (clickListener != null) {
                    clickListener.onRewardVideoClick();
                }
                break;
            }
        }
    }
}
