/*
 * Concrete data binding for a 23-slot layout. The static id table tells mapBindings which array
 * slot each id-bearing view goes to, and the private constructor casts those slots and passes them
 * to the base class in a fixed order. A single dirty bit decides whether executeBindings does any
 * work. Construction ends with invalidateAll, so the first scheduled pass sizes closeIv through
 * BindingAdapters.setViewSize. The layout has no variables or observed fields, and in this class
 * only invalidateAll sets the bit again.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrolio.common_business.R;

import unnamed.BindingAdapters;

public class FragmentNineLotteryZfbBindingImpl extends FragmentNineLotteryZfbBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2..22. Slots 0 and 1 are absent, so mapBindings fills them from the
        // views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.select_ll, 4);
        sViewsWithIds.put(R.id.choose_auto, 5);
        sViewsWithIds.put(R.id.back_iv, 6);
        sViewsWithIds.put(R.id.desc_tv, 7);
        sViewsWithIds.put(R.id.start_iv, 8);
        sViewsWithIds.put(R.id.start_tv, 9);
        sViewsWithIds.put(R.id.tip_tv, 10);
        sViewsWithIds.put(R.id.marquee_ll, 11);
        sViewsWithIds.put(R.id.marqueeTv, 12);
        sViewsWithIds.put(R.id.residue_times_lay, 13);
        sViewsWithIds.put(R.id.residue_times, 14);
        sViewsWithIds.put(R.id.lottery_grid_view, 15);
        sViewsWithIds.put(R.id.add_times_tv, 16);
        sViewsWithIds.put(R.id.rule_top_iv, 17);
        sViewsWithIds.put(R.id.rule_tv, 18);
        sViewsWithIds.put(R.id.adContainer, 19);
        sViewsWithIds.put(R.id.circleRuleTv, 20);
        sViewsWithIds.put(R.id.lottery_animation_lay, 21);
        sViewsWithIds.put(R.id.lottery_animation_view, 22);
    }

    public FragmentNineLotteryZfbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indexes 0..22, and the filled array is handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentNineLotteryZfbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: each cast must match the base constructor's parameter order,
        // and slot 0 is the RelativeLayout root.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.GridView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (com.ralrolio.common_business.widget.marqueeview.MarqueeView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags mapBindings used to find these views, leaving their tags free
        // for other use.
        this.closeIv.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x1 is the only bit this binding uses.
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
        // No observable fields are tracked (0 is passed to the base), so no change marks anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so an invalidateAll arriving during the pass
        // sets the bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    BindingAdapters.setViewSize(this.closeIv, 360, 500, 0);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = -1L;
}
