/*
 * Concrete binding for the falling layout that adjusts three views after construction. mapBindings
 * fills twelve slots, and the private constructor casts them into the base class's order, clears
 * the binding tags and calls invalidateAll. The scheduled executeBindings pass then sees the 0x1
 * bit and passes fixed margin values to BindingAdapters.setViewMargins for ivClose, tvCountdown
 * and ivCountdown.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrolio.common_business.R;

import unnamed.BindingAdapters;

public class FragmentRedEnvelopRainFallingBindingImpl extends FragmentRedEnvelopRainFallingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4..11 are found by id. Slots 0..3 (root, countDownBgImage, closeImage,
        // leftTimeText) carry bound expressions and are found by tag.
        sViewsWithIds.put(R.id.fl_status_bar, 4);
        sViewsWithIds.put(R.id.red_falling_view, 5);
        sViewsWithIds.put(R.id.count_down_bg, 6);
        sViewsWithIds.put(R.id.left_time_tv, 7);
        sViewsWithIds.put(R.id.left_time_unit, 8);
        sViewsWithIds.put(R.id.group, 9);
        sViewsWithIds.put(R.id.red_tip_view, 10);
        sViewsWithIds.put(R.id.fl_ad_container, 11);
    }

    public FragmentRedEnvelopRainFallingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indexes 0..11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRedEnvelopRainFallingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional: slot 0 becomes rootLayout, and slots 1..3 become ivCountdown, ivClose and
        // tvCountdown, the three views that executeBindings adjusts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.ralrolio.common_business.redenveloprain.view.RedPacketFallingView) bindings[5]
            , (com.ralrolio.common_business.redenveloprain.view.RedPacketClickResultView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Clears the binding tags mapBindings used to find the tagged slots.
        this.ivClose.setTag(null);
        this.tvCountdown.setTag(null);
        this.ivCountdown.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, since 0x1 is the only bit used.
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
        // Returns true for every id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so an invalidateAll during the pass sets the
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit in this class, so the margins are reapplied only after
        // a full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
                    BindingAdapters.setViewMargins(this.ivClose, 0, 36, 0, 0);
                    BindingAdapters.setViewMargins(this.tvCountdown, 0, 37, 0, 0);
                    BindingAdapters.setViewMargins(this.ivCountdown, 0, 245, 0, 0);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private  long mDirtyFlags = -1L;
}
