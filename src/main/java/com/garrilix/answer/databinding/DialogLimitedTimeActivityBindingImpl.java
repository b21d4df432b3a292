/*
 * Implements DialogLimitedTimeActivityBinding with one variable and three tap listeners. Setting
 * the click handler marks bit 0x1 and requests a rebind. The listeners are attached once, on the
 * full rebind the constructor triggers, and each carries an id that _internalCallbackOnClick maps
 * to one handler method. Because the handler is read at tap time, replacing it takes effect
 * immediately.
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

public class DialogLimitedTimeActivityBindingImpl extends DialogLimitedTimeActivityBinding implements unnamed.ClickDispatcher.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // img_bg and flipper have ids but no binding expressions, so they are found by id into
        // slots 4 and 5. imgActivity, tvRules and ivClose take slots 1 to 3 from their binding
        // tags, and the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 4);
        sViewsWithIds.put(R.id.flipper, 5);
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
    // flags: live data 0..-1, variables, full rebind bit 1
    private long mDirtyFlags = -1L;

    public DialogLimitedTimeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed, indexes 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogLimitedTimeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ViewFlipper) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imgActivity.setTag(null);
        this.tvRules.setTag(null);
        this.ivClose.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 select onPlay, onCancel and onConfirm in _internalCallbackOnClick.
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        mCallback3 = new unnamed.ClickDispatcher(this, 3);
        // Forcing a full rebind here puts the listeners in place after the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 tracks clickHandler and 0x2 is the full rebind. Setting exactly 0x2 is
                // enough, since it passes both checks in executeBindings.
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
        // Only BR.clickHandler is accepted; any other id returns false without storing anything.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ActivityClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ActivityClickHandler clickHandler) {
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
            // Reading and zeroing the mask together under the lock means a handler set during this
            // pass schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ActivityClickHandler clickHandler = mClickHandler;
        if ((dirtyFlags & 0x3L) != 0) {
        }
        // Listeners are attached only on a full rebind because they are final and never change.
        // Changing the handler alone does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imgActivity.setOnClickListener(mCallback1);
            this.tvRules.setOnClickListener(mCallback2);
            this.ivClose.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ActivityClickHandler clickHandler = mClickHandler;
        switch(sourceId) {
            case 1: {
                if (clickHandler != null) {
                    clickHandler.onPlay();
                }
                break;
            }
            case 2: {
                if (clickHandler != null) {
                    clickHandler.onCancel();
                }
                break;
            }
            case 3: {
                if (clickHandler != null) {
                    clickHandler.onConfirm();
                }
                break;
            }
        }
    }
}
