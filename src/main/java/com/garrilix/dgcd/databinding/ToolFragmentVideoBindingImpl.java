/*
 * Concrete binding for tool_fragment_video, holding the root ConstraintLayout and the FrameLayout
 * with id videoFragmentLay, with no bound expressions and no observed data. It accepts the
 * viewModel and fragment variables through setVariable. Its dirty flags only move between pending
 * and clear: invalidateAll sets 0x4 and executeBindings zeroes it.
 */
package com.garrilix.dgcd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dgcd.R;
import com.garrilix.dgcd.BR;

public class ToolFragmentVideoBindingImpl extends ToolFragmentVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The FrameLayout is found by id and placed in slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.videoFragmentLay, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolFragmentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array, one slot for each view above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolFragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing registers for change callbacks, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // BR.viewModel goes to setMainViewModel and BR.fragment to setVideoFragment; any other id
        // returns false.
        if (BR.viewModel == variableId) {
            setMainViewModel((com.garrilix.dgcd.viewModel.ToolMainViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setVideoFragment((com.garrilix.dgcd.ui.fragment.ToolVideoFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.garrilix.dgcd.viewModel.ToolMainViewModel MainViewModel) {
    }
    @Override
    public void setVideoFragment(@Nullable com.garrilix.dgcd.ui.fragment.ToolVideoFragment.ClickHandler VideoFragment) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does, after which hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
