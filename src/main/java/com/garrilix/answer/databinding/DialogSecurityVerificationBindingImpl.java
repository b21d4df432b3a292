/*
 * Implements the security verification binding by mapping the inflated views into the inherited
 * view fields and tracking which variables changed in the mDirtyFlags bit mask. Each setter ORs in
 * its own bit and requests a rebind. executeBindings takes and clears the mask under the same
 * lock, so changes made between passes merge into one pass. The constructor starts from a full
 * rebind, so the first pass always runs.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class DialogSecurityVerificationBindingImpl extends DialogSecurityVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to the slot where mapBindings stores that view. Slots 1 to 4 match
        // the casts of bindings[1] to bindings[4] in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.stv_get_code, 3);
        sViewsWithIds.put(R.id.tv_count_down_num, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // flags: live data 0..-1, variables, full rebind bit 2
    private long mDirtyFlags = -1L;

    public DialogSecurityVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 holds the root LinearLayout and 1 to 4 hold the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSecurityVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag, then setRootTag records this binding on root, so a later
        // lookup on the same view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it nothing would run until a variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x4 is the full-rebind bit, and it stands for
                // every variable.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ClickHandler) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ClickHandler click) {
        this.mClick = click;
        synchronized(this) {
            // Bit 0x1 marks the click handler as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setVm(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so every field change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock. A setter that runs during the pass then sets its
            // bit in the fresh mask and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ClickHandler click = mClick;
        com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel vm = mVm;
        // Mask 0x7 covers both variable bits and the full-rebind bit.
        if ((dirtyFlags & 0x7L) != 0) {
        }
    }

}
