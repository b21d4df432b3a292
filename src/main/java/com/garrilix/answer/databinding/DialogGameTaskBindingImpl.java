/*
 * Implements DialogGameTaskBinding by keeping a bit mask of changed variables and applying them to
 * the views in a later executeBindings pass. Each setter stores its value, sets one bit under the
 * object's lock, notifies observers and requests a rebind. executeBindings takes and clears the
 * mask and updates the tabs' selected state from type. On a full rebind it also attaches two click
 * listeners, whose ids 1 and 2 come back through _internalCallbackOnClick to the current click
 * handler.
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

public class DialogGameTaskBindingImpl extends DialogGameTaskBinding implements unnamed.ClickDispatcher.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found by id into fixed slots: 3 for
        // the swipe layout and 4 for the RecyclerView. Slots 1 and 2 (the tabs) and slot 0 (the
        // root) are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // flags: live data 0..-1, variables, full rebind bit 5
    private long mDirtyFlags = -1L;

    public DialogGameTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed, indexes 0 through 4, matching the highest slot assigned above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogGameTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags that located these views are cleared once the views sit in their slots.
        this.mboundView0.setTag(null);
        this.tvTab1.setTag(null);
        this.tvTab2.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 given here are the sourceId values that _internalCallbackOnClick
        // switches on.
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        // Starting with only the full-rebind bit set makes the first executeBindings attach the
        // click listeners and compute the tab selection.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 retryCallback, 0x2 type, 0x4 viewModel, 0x8 click, 0x10 stateObj,
                // 0x20 full rebind. Assigning 0x20 rather than OR-ing it is enough, because that
                // bit alone passes every check in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.retryCallback == variableId) {
            setRetryCallback((com.garrilix.common.network.RetryListener) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler) variable);
        }
        else if (BR.stateObj == variableId) {
            setStateObj((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRetryCallback(@Nullable com.garrilix.common.network.RetryListener retryCallback) {
        this.mRetryCallback = retryCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.retryCallback);
        super.requestRebind();
    }

    public void setType(@Nullable java.lang.Integer type) {
        this.mType = type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        // The tabs are not touched here; the new type takes effect when the requested rebind runs
        // executeBindings.
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setStateObj(@Nullable com.garrilix.common.network.ApiResponse stateObj) {
        this.mStateObj = stateObj;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.stateObj);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base constructor got 0), so no field change
        // ever marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and zeroing it together under the lock means a setter running during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.RetryListener retryCallback = mRetryCallback;
        java.lang.Integer type = mType;
        com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel = mViewModel;
        com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler click = mClick;
        com.garrilix.common.network.ApiResponse stateObj = mStateObj;
        // 0x3f covers every variable bit and the full-rebind bit, so a change to any variable
        // re-applies the tab selection. Example: type = 2 gives tvTab1 false and tvTab2 true. type
        // = null gives false for both, because the null check short-circuits before unboxing.
        if ((dirtyFlags & 0x3fL) != 0) {
            this.tvTab1.setSelected(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) (type != null && type == 1)));
            this.tvTab2.setSelected(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) (type != null && type == 2)));
        }
        // The listeners are final and never replaced, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.tvTab1.setOnClickListener(mCallback1);
            this.tvTab2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garrilix.common.network.RetryListener retryCallback = mRetryCallback;
        java.lang.Integer type = mType;
        com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel = mViewModel;
        com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler click = mClick;
        com.garrilix.common.network.ApiResponse stateObj = mStateObj;
        switch(sourceId) {
            case 1: {
                if (click != null) {
                    click.onClickTab1();
                }
                break;
            }
            case 2: {
                if (click != null) {
                    click.onClickTab2();
                }
                break;
            }
        }
    }
}
