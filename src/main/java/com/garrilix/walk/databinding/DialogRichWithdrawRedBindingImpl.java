/*
 * Implements the withdraw-amount binding with one variable. setAmount stores the string, marks it
 * dirty and requests a rebind, while invalidateAll marks a full pass with 0x2. executeBindings
 * snapshots and clears the bits under the lock. If either bit is set, it formats
 * R.string.rich_get_withdraw_money with the amount, parses the result as HTML and sets it on
 * amountText. The constructor maps four slots, clears the mapping tags and queues the first full
 * pass.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;

public class DialogRichWithdrawRedBindingImpl extends DialogRichWithdrawRedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The animation and ad container are found by id; amountText in slot 1 is found by tag,
        // and slot 0 is the root layout.
        sViewsWithIds.put(R.id.lav_withdraw_red, 2);
        sViewsWithIds.put(R.id.fl_ad_container, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRichWithdrawRedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRichWithdrawRedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the all-ones starting value with 0x2 means the first pass formats the
                // text even before setAmount is called, with amount still null.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller the variable is not part of this layout.
        if (BR.amount == variableId) {
            setAmount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmount(@Nullable java.lang.String Amount) {
        // The field is written before the flag, so the scheduled pass reads the new value.
        this.amount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps a bit set during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amount = this.amount;
        java.lang.CharSequence amountJavaLangObjectNull = null;

        // 0x3 covers the amount bit and the invalidate bit. Example: after setAmount, dirtyFlags
        // is 0x1, and 0x1 & 0x3 is 1, so the text is rebuilt; a pass with no bits set skips both
        // blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            // The amount goes unchanged into the format arguments, and the formatted string is
            // then parsed as HTML.
            amountJavaLangObjectNull = android.text.Html.fromHtml(amountText.getResources().getString(R.string.rich_get_withdraw_money, amount));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amount
    flag mapping end*/
}
