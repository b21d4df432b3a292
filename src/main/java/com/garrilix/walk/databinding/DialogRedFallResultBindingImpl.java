/*
 * Concrete binding for the red-fall result dialog. It maps the inflated layout into a nine-slot
 * view array, passes the slots to the parent constructor and, on the first bind, hands packetImage
 * and three fixed numbers to BindingAdapters.setViewSize. One dirty bit, 0x1, is set by
 * invalidateAll and then taken and cleared under the instance lock by executeBindings. With no
 * variables and no observable fields, invalidateAll is the only path shown that marks the binding
 * dirty.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

import unnamed.BindingAdapters;

public class DialogRedFallResultBindingImpl extends DialogRedFallResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 8 come from ids. Slot 0 is the root and slot 1 the packet image, both found
        // without ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_packet_iv, 2);
        sViewsWithIds.put(R.id.desc_tv, 3);
        sViewsWithIds.put(R.id.money_tv, 4);
        sViewsWithIds.put(R.id.unit_tv, 5);
        sViewsWithIds.put(R.id.time_left_text, 6);
        sViewsWithIds.put(R.id.time_tv, 7);
        sViewsWithIds.put(R.id.back_tv, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootContainer;

    public DialogRedFallResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogRedFallResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeTextView) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ShapeTextView) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            );
        // Clears the tags on the two views found without ids, once they are mapped.
        this.packetImage.setTag(null);
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Sets the dirty bit, so the first executeBindings applies the size.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so any pending state collapses into it.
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
        // The constructor registers no observable fields, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so an invalidateAll during binding
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only by invalidateAll, which the constructor calls, so the size call runs on the
        // first bind and after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapters.setViewSize(this.packetImage, 310, 283, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
  flag mapping end*/
}
