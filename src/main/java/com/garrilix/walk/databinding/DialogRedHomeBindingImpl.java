/*
 * Binds a layout that has no bindable variables. The constructor maps the view tree into five
 * slots, keeps slot 0 as a LinearLayout and queues one binding pass. In that pass, fixed numbers
 * go to unnamed.BindingAdapters for the views held as secondImage and thirdImage. Only
 * invalidateAll sets the dirty bit that drives the pass, so those numbers are applied again only
 * after a full invalidation.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public class DialogRedHomeBindingImpl extends DialogRedHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 and 4 are found by view id, slots 1 and 2 through their tags, and slot 0 is the
        // top view, so five slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.red_ready_top_iv, 3);
        sViewsWithIds.put(R.id.back_iv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogRedHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogRedHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has finished with these tags, so they are cleared.
        this.mboundView0.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules the first pass.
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
        // Reports success for any id and stores nothing, since this binding keeps no variable
        // fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock keeps any flag set during the pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so the adapters run again only on a pass that follows it.
        if ((dirtyFlags & 0x1L) != 0) {
            unnamed.BindingAdapters.setViewMargins(this.secondImage, 0, 18, 0, 0);
            unnamed.BindingAdapters.setViewSize(this.secondImage, 0, 0, 227);
            unnamed.BindingAdapters.setViewMargins(this.thirdImage, 0, 53, 0, 0);
            unnamed.BindingAdapters.setViewSize(this.thirdImage, 0, 0, 62);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
