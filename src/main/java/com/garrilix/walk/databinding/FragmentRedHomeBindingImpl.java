/*
 * Concrete binding for fragment_red_home. The constructor maps sixteen views from the tree, passes
 * fourteen of them to the parent in its parameter order and keeps the ScrollView root and the
 * ImageView at index 3 in private fields. A binding pass then applies fixed sizes through
 * BindingAdapters to three image views. That pass runs whenever the dirty flag is set;
 * invalidateAll sets the flag and executeBindings clears it, both under the instance lock.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

import unnamed.BindingAdapters;

public class FragmentRedHomeBindingImpl extends FragmentRedHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 4 to 15 are resolved by id. Indices 0 to 3 are not listed, so mapBindings fills
        // them from the layout's binding tags, and the constructor clears those four tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 4);
        sViewsWithIds.put(R.id.back_iv, 5);
        sViewsWithIds.put(R.id.red_start_iv, 6);
        sViewsWithIds.put(R.id.left_times_tv, 7);
        sViewsWithIds.put(R.id.task_layout, 8);
        sViewsWithIds.put(R.id.task_top_iv, 9);
        sViewsWithIds.put(R.id.task_bg, 10);
        sViewsWithIds.put(R.id.item_task_iv, 11);
        sViewsWithIds.put(R.id.item_task_name_tv, 12);
        sViewsWithIds.put(R.id.item_task_chance_tv, 13);
        sViewsWithIds.put(R.id.play_tv, 14);
        sViewsWithIds.put(R.id.small_ad_layout, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Held only by this class; executeBindings sizes it.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;

    public FragmentRedHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRedHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] and bindings[2] are the last two arguments and become taskIconIv and
        // bottomIv.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[15]
            , (com.hjq.shape.view.ShapeView) bindings[10]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.taskIconIv.setTag(null);
        this.bottomIv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only bit tested, so one value marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings clears the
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
        // No fields are observed, so no data change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock keeps an invalidateAll from being lost: a
        // later call sets the flag again and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x1, so the first pass sizes all three views, and a pass
        // without a new invalidateAll reads 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // The arguments are constants, so every pass gives each view the same values.
            BindingAdapters.setViewSize(this.mboundView3, 360, 182, 0);
            BindingAdapters.setViewSize(this.taskIconIv, 360, 459, 0);
            BindingAdapters.setViewSize(this.bottomIv, 289, 143, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
