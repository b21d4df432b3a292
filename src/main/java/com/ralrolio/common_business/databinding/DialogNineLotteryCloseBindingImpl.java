/*
 * Binds the lottery exit dialog's view tree and sizes two of its views through
 * BindingAdapters.setViewSize. The public constructor lets mapBindings fill an eight-slot array.
 * The private constructor passes slots 2 to 7 to the parent by position and keeps slots 0 and 1
 * for itself. One dirty bit ties invalidateAll, hasPendingBindings and executeBindings together:
 * invalidateAll sets it and requests a rebind, and executeBindings takes it and clears it.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrolio.common_business.R;

import unnamed.BindingAdapters;

/**
 * 九宫格退出抽奖界面
 */
public class DialogNineLotteryCloseBindingImpl extends DialogNineLotteryCloseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 0 to 2 are not listed here,
        // and the size 8 passed to mapBindings must stay above the highest slot, 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_layout, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.desc_tv, 5);
        sViewsWithIds.put(R.id.continue_tv, 6);
        sViewsWithIds.put(R.id.give_up_tv, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.hjq.shape.view.ShapeView shapeView;

    public DialogNineLotteryCloseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogNineLotteryCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shapeView = (com.hjq.shape.view.ShapeView) bindings[1];
        this.shapeView.setTag(null);
        this.closeImage.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a rebind requested while the
        // sizes are being set marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // sizes are applied only on the first (full) binding pass
        if ((dirtyFlags & 0x1L) != 0) {
                // Example: right after invalidateAll, dirtyFlags is 0x1, 0x1 & 0x1 is nonzero, and
                // both calls run with the same arguments; a pass that starts with dirtyFlags 0
                // skips them, and any later invalidateAll makes them run again.
                BindingAdapters.setViewSize(this.shapeView, 330, 0, 0);
                BindingAdapters.setViewSize(this.closeImage, 330, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
