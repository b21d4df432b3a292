/*
 * Builds the concrete binding for dialog_red_result_diff_money and applies its only layout-level
 * effect, fixed margins on two text views. The public constructor maps fourteen slots from the
 * root, and the private one casts them into the superclass, clears mapping tags and calls
 * invalidateAll. That sets dirty bit 0x1 and schedules executeBindings, which takes and clears the
 * flags under the lock. If the bit was set, it then calls BindingAdapters.setViewMargins.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;

import unnamed.BindingAdapters;

public class DialogRedResultDiffMoneyBindingImpl extends DialogRedResultDiffMoneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 3 to 13. Slots 0, 1 and 2 hold the root, labelTv and tipTv, which are
        // found by their layout tags instead of ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.top_money_tv, 4);
        sViewsWithIds.put(R.id.top_unit_tv, 5);
        sViewsWithIds.put(R.id.bg_iv, 6);
        sViewsWithIds.put(R.id.avatar_iv, 7);
        sViewsWithIds.put(R.id.flag_iv, 8);
        sViewsWithIds.put(R.id.tag_iv, 9);
        sViewsWithIds.put(R.id.money_tv, 10);
        sViewsWithIds.put(R.id.unit_tv, 11);
        sViewsWithIds.put(R.id.right_money_tv, 12);
        sViewsWithIds.put(R.id.right_unit_tv, 13);
    }

    public DialogRedResultDiffMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: three tag-located views plus the eleven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogRedResultDiffMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.RoundedImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that mapBindings used to find these three views.
        this.rootView.setTag(null);
        this.tipTv.setTag(null);
        this.labelTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. An invalidateAll arriving after this point
        // therefore sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Bit 0x1 is set by invalidateAll and by the all-ones initial value, so the margins
            // are reapplied on every full rebind. The numbers are passed unchanged to the adapter.
            BindingAdapters.setViewMargins(this.tipTv, 0, 273, 0, 0);
            BindingAdapters.setViewMargins(this.labelTv, 0, 170, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
