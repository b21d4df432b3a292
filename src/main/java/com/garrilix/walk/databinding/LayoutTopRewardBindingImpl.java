/*
 * Concrete LayoutTopRewardBinding that scans the root once into a thirteen-slot array, casts each
 * slot to its view type in the superclass's parameter order, and holds a single dirty flag. The
 * constructor ends by calling invalidateAll, so a new instance always reports a pending binding
 * until executeBindings runs. The layout declares no variables, so binding does no view updates.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public class LayoutTopRewardBindingImpl extends LayoutTopRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 12 in this map; slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    static {
        // binding index of each view with an id
        sViewsWithIds.put(R.id.fl_status_bar, 1);
        sViewsWithIds.put(R.id.pb_exp, 2);
        sViewsWithIds.put(R.id.barrier_exp_start, 3);
        sViewsWithIds.put(R.id.tv_exp, 4);
        sViewsWithIds.put(R.id.v_exp_start, 5);
        sViewsWithIds.put(R.id.iv_exp, 6);
        sViewsWithIds.put(R.id.gp_exp, 7);
        sViewsWithIds.put(R.id.txMoneyTv, 8);
        sViewsWithIds.put(R.id.v_line_four, 9);
        sViewsWithIds.put(R.id.v_line_five, 10);
        sViewsWithIds.put(R.id.iv_top_small_red, 11);
        sViewsWithIds.put(R.id.toTxIv, 12);
    }

    public LayoutTopRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at index 0 plus twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutTopRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, moneyText is the ninth superclass argument and is cast from slot 8, which
        // the map assigns to txMoneyTv; the Barrier comes from slot 3, barrier_exp_start.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on it so the view can
        // lead back to this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind does not happen while holding this
        // binding's monitor.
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
        // No observable fields are registered (local field count 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
