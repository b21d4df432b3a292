/*
 * Concrete binding for the red-fall result ad dialog. It maps the inflated layout into a 14-slot
 * view array, hands the slots to the parent constructor and, on the first bind, passes fixed
 * numbers for three views to BindingAdapters.setViewSize. A single dirty bit, 0x1, drives that
 * work: invalidateAll sets it and requests a rebind, and executeBindings takes and clears it under
 * the instance lock. No variables or observable fields are tracked, so within this class only
 * invalidateAll marks the binding dirty.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.walk.R;

import unnamed.BindingAdapters;

public class DialogRedFallResultAdBindingImpl extends DialogRedFallResultAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 13 come from view ids. Slots 0 to 3 are the root and the three views sized in
        // executeBindings, all found without ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 4);
        sViewsWithIds.put(R.id.top_text, 5);
        sViewsWithIds.put(R.id.money_tv, 6);
        sViewsWithIds.put(R.id.desc_tv, 7);
        sViewsWithIds.put(R.id.ad_type_tv, 8);
        sViewsWithIds.put(R.id.bottom_shape_view, 9);
        sViewsWithIds.put(R.id.bottom_differ_tv, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.bottom_packet_iv, 12);
        sViewsWithIds.put(R.id.progress_tv, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootContainer;

    public DialogRedFallResultAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size, indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogRedFallResultAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[10]
            , (ImageView) bindings[12]
            , (ShapeView) bindings[9]
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (LottieAnimationView) bindings[3]
            , (TextView) bindings[6]
            , (LottieAnimationView) bindings[2]
            , (ProgressBar) bindings[11]
            , (StrokeTextView) bindings[13]
            , (TextView) bindings[5]
            );
        // Clears the tags on the four views found without ids, once they are mapped.
        this.backgroundImage.setTag(null);
        this.coinAnimation.setTag(null);
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.packetAnimation.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit, so the first executeBindings applies the sizes.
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
        // No observable fields are registered (the constructor passes a count of 0), so no field
        // change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together under the lock, so an invalidateAll that runs during binding
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only by invalidateAll, which the constructor calls, so these calls run on the first
        // bind and after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            // The values are fixed literals, so changing them here changes every dialog built
            // through this binding.
            BindingAdapters.setViewSize(this.backgroundImage, 360, 372, 0);
            BindingAdapters.setViewSize(this.coinAnimation, 71, 71, 0);
            BindingAdapters.setViewSize(this.packetAnimation, 104, 104, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
  flag mapping end*/
}
