/*
 * Concrete binding for fragment_nine_lottery. It maps twenty views out of the inflated tree,
 * passes nineteen of them to the parent's constructor and keeps one more ImageView for itself. Its
 * only binding work is a single pass, run after invalidateAll. That pass calls BindingAdapters to
 * give the background image and the grid fixed sizes and to set margins on the grid, the private
 * ImageView and the bottom row. There are no variables or observed fields.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrolio.common_business.R;

import unnamed.BindingAdapters;

public class FragmentNineLotteryBindingImpl extends FragmentNineLotteryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids start at slot 5 because slots 0 to 4 go to views found by binding tag
        // rather than by id. These are the root RelativeLayout at 0, the background ImageView at
        // 1, mboundView2 at 2, bottomLl at 3 and the GridView at 4.
        sViewsWithIds.put(R.id.fl_status_bar, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.select_ll, 7);
        sViewsWithIds.put(R.id.choose_auto, 8);
        sViewsWithIds.put(R.id.back_iv, 9);
        sViewsWithIds.put(R.id.marquee_ll, 10);
        sViewsWithIds.put(R.id.marqueeTv, 11);
        sViewsWithIds.put(R.id.start_iv, 12);
        sViewsWithIds.put(R.id.residue_times, 13);
        sViewsWithIds.put(R.id.add_times_tv, 14);
        sViewsWithIds.put(R.id.banner, 15);
        sViewsWithIds.put(R.id.adContainer, 16);
        sViewsWithIds.put(R.id.circleRuleTv, 17);
        sViewsWithIds.put(R.id.lottery_animation_lay, 18);
        sViewsWithIds.put(R.id.lottery_animation_view, 19);
    }
    @NonNull
    private final android.widget.ImageView mboundView2;

    public FragmentNineLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the five tagged views in 0 to 4 and the fifteen ids in 5 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentNineLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.youth.banner.Banner) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (android.widget.GridView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (com.ralrolio.common_business.widget.marqueeview.MarqueeView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[12]
            );
        // The five views found by tag have their tags cleared once they are mapped, which leaves
        // the tag free for other use.
        this.bgImage.setTag(null);
        this.listView.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.bottomLl.setTag(null);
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
        // Copies and clears the flags under the lock, then works on the copy outside it. An
        // invalidateAll that arrives mid-pass therefore sets fresh flags for a later pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists, so this block runs on the first pass and after each invalidateAll.
        // The arguments are constants, so repeating the block gives the same sizes and margins,
        // for example 353 and 514 for the background image every time.
        if ((dirtyFlags & 0x1L) != 0) {
                BindingAdapters.setViewSize(this.bgImage, 353, 514, 0);
                BindingAdapters.setViewSize(this.listView, 260, 260, 0);
                BindingAdapters.setViewMargins(this.listView, 18, 0, 0, 0);
                BindingAdapters.setViewMargins(this.mboundView2, 38, 0, 0, 0);
                BindingAdapters.setViewMargins(this.bottomLl, 103, 0, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
