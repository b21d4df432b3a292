/*
 * Concrete binding for fragment_red_envelop_rain_fall. The constructor collects 24 views from the
 * inflated tree into an indexed array, hands them to the abstract parent in its parameter order
 * and requests a first binding pass. That pass, executeBindings, applies fixed margins and sizes
 * through BindingAdapters to seven views. onFieldChange always returns false and setVariable
 * stores nothing, so after construction only invalidateAll sets the dirty flag again. The flag is
 * read and written under the instance lock by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

import unnamed.BindingAdapters;

public class FragmentRedEnvelopRainFallBindingImpl extends FragmentRedEnvelopRainFallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 8 to 23 are found by view id; indices 0 to 7 are not listed, so mapBindings
        // fills them from binding tags in the layout. This is why the constructor clears the tags
        // on exactly those eight views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 8);
        sViewsWithIds.put(R.id.red_falling_view, 9);
        sViewsWithIds.put(R.id.red_ready_desc_iv, 10);
        sViewsWithIds.put(R.id.guide_anim, 11);
        sViewsWithIds.put(R.id.ready_group, 12);
        sViewsWithIds.put(R.id.round_iv, 13);
        sViewsWithIds.put(R.id.left_time_tv, 14);
        sViewsWithIds.put(R.id.left_time_unit, 15);
        sViewsWithIds.put(R.id.time_group, 16);
        sViewsWithIds.put(R.id.total_coin_tv, 17);
        sViewsWithIds.put(R.id.red_tip_view, 18);
        sViewsWithIds.put(R.id.back_iv, 19);
        sViewsWithIds.put(R.id.result_center_iv, 20);
        sViewsWithIds.put(R.id.result_num_tv, 21);
        sViewsWithIds.put(R.id.result_packet_iv, 22);
        sViewsWithIds.put(R.id.result_group, 23);
    }

    public FragmentRedEnvelopRainFallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 24 slots, one more than the highest index used, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentRedEnvelopRainFallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parent constructor's parameter order, not in index order. For example,
        // bindings[19], the view with id back_iv, is the first argument, and bindings[0] arrives
        // as rootLayout near the end.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (com.garrilix.walk.redenveloprain.view.RedPacketFallingView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.ralrolio.common_business.redenveloprain.view.RedPacketClickResultView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            );
        // These are the views at indices 0 to 7 that mapBindings found by tag; their tags are
        // cleared once mapping is done.
        this.tvTitle.setTag(null);
        this.ivNumberScale.setTag(null);
        this.ivHeader.setTag(null);
        this.ivBackdrop.setTag(null);
        this.layoutBackground.setTag(null);
        this.ivShadow.setTag(null);
        this.layoutPlaying.setTag(null);
        this.coinIconIv.setTag(null);
        setRootTag(root);
        // Guarantees that the fixed layout values in executeBindings are applied on the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since bit 0 is the only bit executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until executeBindings next clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that an invalidateAll arriving after this
        // block sets the flag again and requests another pass, so the request is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction mDirtyFlags is 0x1, so the first pass makes every call
        // below. A second executeBindings without invalidateAll reads 0 and changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // Every argument is a constant, so repeated passes set the same values on the same
            // views.
            BindingAdapters.setViewMargins(this.tvTitle, 0, 37, 0, 0);
            BindingAdapters.setViewSize(this.ivNumberScale, 360, 418, 0);
            BindingAdapters.setViewSize(this.ivHeader, 360, 230, 0);
            BindingAdapters.setViewMargins(this.ivBackdrop, 0, 18, 0, 0);
            BindingAdapters.setViewSize(this.ivBackdrop, 0, 0, 227);
            BindingAdapters.setViewMargins(this.layoutBackground, 0, 53, 0, 0);
            BindingAdapters.setViewSize(this.layoutBackground, 0, 0, 62);
            BindingAdapters.setViewMargins(this.ivShadow, 0, 120, 0, 0);
            BindingAdapters.setViewMargins(this.coinIconIv, 0, 36, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
