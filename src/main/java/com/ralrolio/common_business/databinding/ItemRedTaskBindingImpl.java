/*
 * Concrete binding for item_red_task. mapBindings fills a nine-slot array, and the constructor
 * casts slots 1 to 8 into the parent constructor's argument order. Slot 0, the root LinearLayout,
 * is kept in a private field. The layout has no variables or expressions. executeBindings only
 * resets the dirty flags, while invalidateAll and hasPendingBindings track the single bit 0x1 set
 * on construction.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrolio.common_business.R;

public class ItemRedTaskBindingImpl extends ItemRedTaskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight ids fill slots 1 to 8. Slot 0 is the top view, which mapBindings fills without an
        // id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id root sits in slot 1 and is a ConstraintLayout. The layout's top view is
        // the LinearLayout in slot 0.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.shape_bg, 2);
        sViewsWithIds.put(R.id.left_icon, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.item_content_tv, 5);
        sViewsWithIds.put(R.id.item_progress_tv, 6);
        sViewsWithIds.put(R.id.item_action_tv, 7);
        sViewsWithIds.put(R.id.item_guide_anim, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRedTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 for the top view and 1 to 8 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRedTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent parameters, not the slot numbers. For example, slot 7 comes
        // first as itemActionTv and slot 1 is passed as root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.hjq.shape.view.ShapeView) bindings[2]
            );
        // The top LinearLayout is held here because the parent keeps no view references.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a pass that only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used. It replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables. The value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never makes the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so the pass only zeroes the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
