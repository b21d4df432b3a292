/*
 * Implements the reward-account binding. The constructor maps nine view slots, clears the mapping
 * tags and queues a full pass. setExp and setRed store a value, mark a dirty bit and request a
 * rebind. executeBindings snapshots the bits and rebuilds only the texts whose inputs changed,
 * formatting a string resource with the value and parsing the result as HTML. Bit 0x4 sits above
 * the two variable bits and marks a full invalidation, and every access to the bits is
 * synchronized on this.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;

public class DialogRewardAccountBindingImpl extends DialogRewardAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the ring views, icons and groups are found by id; expText and redText occupy slots
        // 1 and 2 through tags, and slot 0 is the root layout.
        sViewsWithIds.put(R.id.iv_left_ring, 3);
        sViewsWithIds.put(R.id.iv_exp, 4);
        sViewsWithIds.put(R.id.gp_exp, 5);
        sViewsWithIds.put(R.id.iv_right_ring, 6);
        sViewsWithIds.put(R.id.iv_red, 7);
        sViewsWithIds.put(R.id.gp_red, 8);
    }

    public DialogRewardAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogRewardAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts decides which slot becomes which field, so moving one attaches
        // a field to the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.expText.setTag(null);
        this.redText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough because each mask in executeBindings includes it, so
                // both texts are rebuilt.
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
        // Ids other than red and exp return false, telling the caller the variable does not belong
        // to this layout.
        if (BR.red == variableId) {
            setRed((String) variable);
        }
        else if (BR.exp == variableId) {
            // The cast throws ClassCastException if the value given for exp is not an Integer.
            setExp((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExp(@Nullable Integer Exp) {
        // The field is written before the flag, so the scheduled pass reads the new value;
        // notifyPropertyChanged informs observers of exp.
        this.exp = Exp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.exp);
        super.requestRebind();
    }
    @Override
    public void setRed(@Nullable String Red) {
        this.red = Red;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.red);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so a setter running during
            // the pass marks work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String red = this.red;
        java.lang.Integer exp = this.exp;
        java.lang.CharSequence redJavaLangObjectNull = null;
        java.lang.CharSequence expJavaLangObjectNull = null;

        // 0x5 is red's bit plus the invalidate bit. Example: after only setRed, dirtyFlags is 0x1;
        // 0x1 & 0x5 is 1, so redText is rebuilt, while 0x1 & 0x6 is 0, so expText keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {
            // The value goes unchanged into the format arguments of R.string.reward_account_red,
            // and the formatted string is then parsed as HTML.
            redJavaLangObjectNull = android.text.Html.fromHtml(redText.getResources().getString(R.string.reward_account_red, red));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            expJavaLangObjectNull = android.text.Html.fromHtml(expText.getResources().getString(R.string.reward_account_exp, exp));
        }
        // Both texts are computed before either is set, so both use the values read at the start
        // of the pass.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expText, expJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.redText, redJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): red
        flag 1 (0x2L): exp
    flag mapping end*/
}
