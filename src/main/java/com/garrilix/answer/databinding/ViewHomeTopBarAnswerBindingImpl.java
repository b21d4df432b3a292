/*
 * Concrete binding for the answer-page top bar. The constructor maps the tree once into an 11-slot
 * array, with the root LinearLayout at 0 and the ten views at 1 to 10 in the order of
 * sViewsWithIds. It casts each view to the type that the superclass constructor expects. There are
 * no variables or observed fields, so the dirty flag only records whether a pass is pending, and
 * running it changes nothing on screen.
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

public class ViewHomeTopBarAnswerBindingImpl extends ViewHomeTopBarAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot order here defines the cast order below. For example, ll_adopt at slot 10 is
        // the last argument and is cast to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_music, 1);
        sViewsWithIds.put(R.id.iv_switch_bg, 2);
        sViewsWithIds.put(R.id.stv_rule, 3);
        sViewsWithIds.put(R.id.to_tx_iv, 4);
        sViewsWithIds.put(R.id.iv_start, 5);
        sViewsWithIds.put(R.id.tv_lives, 6);
        sViewsWithIds.put(R.id.tv_next_live_time, 7);
        sViewsWithIds.put(R.id.tv_withdraw, 8);
        sViewsWithIds.put(R.id.tv_hint, 9);
        sViewsWithIds.put(R.id.ll_adopt, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // flags: live data 0..-1, variables, full rebind bit 0
    private long mDirtyFlags = -1L;

    public ViewHomeTopBarAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is ten id slots plus the root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewHomeTopBarAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so no listener is ever registered and onFieldChange has nothing to
        // dispatch.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        // The root is kept privately. Only the id-tagged views are exposed through the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass once all the fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-rebind bit. requestRebind runs outside the lock, so the
                // lock is held only to write the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id, because no variable exists to accept it.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always false, because no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset happen together under the lock, so a concurrent invalidateAll
            // survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
        }
    }

}
