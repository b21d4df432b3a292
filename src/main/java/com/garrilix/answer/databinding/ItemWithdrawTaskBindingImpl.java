/*
 * Connects the withdraw-task item layout to one Rule_list item, using bit 0x1 for the item and 0x2
 * for a full rebind. The constructor maps four views by slot and hands three of them to the
 * parent's public fields. setItem stores the item, sets its bit, notifies BR.item observers and
 * requests a rebind. executeBindings takes and clears all the bits under the object's lock. No
 * observable fields are tracked.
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

public class ItemWithdrawTaskBindingImpl extends ItemWithdrawTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 feed the constructor's progressBar, tvMoney and btnWithdraw, while the root
        // takes slot 0; renumbering one slot without the matching cast would hand a view of the
        // wrong type to the wrong field.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.tv_money, 2);
        sViewsWithIds.put(R.id.stv_status_btn, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // flags: live data 0..-1, variables, full rebind bit 1
    private long mDirtyFlags = -1L;

    public ItemWithdrawTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 4 covers the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWithdrawTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.garrilix.common.widget.StrokeTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        // Leaves only bit 0x2 set, replacing the -1 start value, so a full pass is pending after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Other ids return false. A value that is not a Rule_list throws ClassCastException, while
        // null is stored.
        if (BR.item == variableId) {
            setItem((com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list item) {
        this.mItem = item;
        synchronized(this) {
            // The OR merges with pending bits, so several setItem calls before the next frame need
            // one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Zeroing under the same lock as the read keeps a concurrent setItem's bit for the
            // following pass.
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list item = mItem;
        // 0x3 matches the item bit, the full-rebind bit or both; a fresh binding after setItem
        // holds 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
        }
    }

}
