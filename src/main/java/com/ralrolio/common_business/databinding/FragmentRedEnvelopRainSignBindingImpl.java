/*
 * Concrete binding for fragment_red_envelop_rain_sign that finds its views, hands them to the
 * abstract parent and then applies fixed sizes and margins to four of them. The constructor calls
 * mapBindings to fill a 23-slot array, casts each slot to the parent's parameter order, clears
 * tags and calls invalidateAll. invalidateAll sets the single dirty bit 0x1 and requests a rebind.
 * executeBindings later reads and clears the flags under the instance lock, and if the bit was set
 * it calls BindingAdapters four times. There are no variables or observed fields, so only another
 * invalidateAll runs those calls again.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrolio.common_business.R;

import unnamed.BindingAdapters;

public class FragmentRedEnvelopRainSignBindingImpl extends FragmentRedEnvelopRainSignBinding {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 to 4 are not listed here. The
        // constructor still reads them from the array, and they are the root plus the four views
        // whose tags it clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sign_first_layout, 5);
        sViewsWithIds.put(R.id.bg_iv, 6);
        sViewsWithIds.put(R.id.avatar_iv, 7);
        sViewsWithIds.put(R.id.flag_iv, 8);
        sViewsWithIds.put(R.id.tag_iv, 9);
        sViewsWithIds.put(R.id.money_tv, 10);
        sViewsWithIds.put(R.id.unit_tv, 11);
        sViewsWithIds.put(R.id.sign_second_layout, 12);
        sViewsWithIds.put(R.id.result_avatar_iv, 13);
        sViewsWithIds.put(R.id.close_iv, 14);
        sViewsWithIds.put(R.id.result_tag_iv, 15);
        sViewsWithIds.put(R.id.result_test_money_tv, 16);
        sViewsWithIds.put(R.id.result_money_tv, 17);
        sViewsWithIds.put(R.id.result_unit_tv, 18);
        sViewsWithIds.put(R.id.result_right_money_tv, 19);
        sViewsWithIds.put(R.id.result_right_unit_tv, 20);
        sViewsWithIds.put(R.id.ensure_tv, 21);
        sViewsWithIds.put(R.id.tt_ad_container, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRedEnvelopRainSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length, one slot for each index from 0 to 22 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentRedEnvelopRainSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the parent's parameter type in positional order. For example, slot
        // 2 becomes firstLightIv and slot 3 becomes secondLightIv. If a layout change gives a slot
        // a different view class, construction fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.RoundedImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (com.hjq.shape.view.ShapeTextView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.garrilix.common.widget.RoundedImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (com.ralrolio.common_business.redenveloprain.view.NumberFlipView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root ConstraintLayout. It is kept only in this private field because the
        // parent has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and on the four views that executeBindings changes, after
        // mapBindings has read them.
        this.mboundView0.setTag(null);
        this.firstLightIv.setTag(null);
        this.secondLightIv.setTag(null);
        this.signTextTv.setTag(null);
        this.signTitleTv.setTag(null);
        // Associates the root view with this binding, so later lookups by view return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings applies the size and margin calls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. This replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables. The value is ignored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so outside changes never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means an invalidateAll that arrives during the
        // pass sets the bit again and gets a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With the bit clear nothing happens. After construction or invalidateAll all four calls
        // run, with constants, so each pass gives the same result.
        if ((dirtyFlags & 0x1L) != 0) {
                BindingAdapters.setViewSize(this.firstLightIv, 0, 317, 0);
                BindingAdapters.setViewMargins(this.secondLightIv, 35, 0, 0, 0);
                BindingAdapters.setViewMargins(this.signTextTv, 42, 0, 0, 0);
                BindingAdapters.setViewMargins(this.signTitleTv, 0, 273, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
