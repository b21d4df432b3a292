/*
 * Implements the skip dialog binding. The constructor fills a seven-slot view array, creates one
 * click listener with source id 1 and calls invalidateAll, so the first executeBindings attaches
 * that listener to the skip button. setSkipClickListener only stores the listener and sets bit
 * 0x1. Clicks go to _internalCallbackOnClick, which reads mSkipClickListener when the click
 * happens. Every read or write of mDirtyFlags happens inside synchronized(this).
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.BR;
import com.ralrolio.common_business.R;

/**
 * Bit 0x1 marks the skipClickListener variable and bit 0x2 a full rebind that installs the skip click
 * listener.
 */
public class DialogBaiMoneyOverBindingImpl extends DialogBaiMoneyOverBinding implements unnamed.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 come from view ids. Slots 0 (root) and 1 (skip button) are located by tag,
        // which is why the constructor later clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scl_main, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_count_down, 5);
        sViewsWithIds.put(R.id.fl_ad_container, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView skipButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener skipClickListener;

    public DialogBaiMoneyOverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogBaiMoneyOverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tag once the view has been mapped.
        this.rootLayout.setTag(null);
        this.skipButton = (com.hjq.shape.view.ShapeTextView) bindings[1];
        this.skipButton.setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        // listeners
        skipClickListener = new unnamed.OnClickListener(this, 1);
        // Must run after the listener is created, since the resulting 0x2 pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Dropping a pending 0x1 loses nothing, because 0x2
                // already covers everything executeBindings does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work even before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, meaning the layout declares no such variable.
        if (BR.skipClickListener == variableId) {
            setSkipClickListener((com.ralrolio.common_business.redenveloprain.dialog.BaiMoneyOverDialog.SkipClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkipClickListener(@Nullable com.ralrolio.common_business.redenveloprain.dialog.BaiMoneyOverDialog.SkipClickListener _skipClickListener) {
        this.mSkipClickListener = _skipClickListener;
        synchronized(this) {
            // Bit 0x1 changes no view in executeBindings; the new listener takes effect on the
            // next click through the field read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.skipClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // marks bits for the following pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listener, so it is set once per invalidateAll rather
        // than on every variable change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.skipButton.setOnClickListener(skipClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Read at click time, so the latest setSkipClickListener wins. A null listener makes the click a no-op.
        com.ralrolio.common_business.redenveloprain.dialog.BaiMoneyOverDialog.SkipClickListener dialog = mSkipClickListener;
        boolean dialogNotNull = false;

        dialogNotNull = (dialog) != (null);
        if (dialogNotNull) {
            dialog.skip();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skipClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
