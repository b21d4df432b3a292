/*
 * Implements the setup dialog binding. Changes to the handler and to musicOn are recorded as bits
 * 0x1 and 0x2, and a full rebind as 0x4. On each pass executeBindings copies musicOn into the
 * music view's selected state. On the first full pass only, it attaches three fixed listeners.
 * Each listener carries a number, and _internalCallbackOnClick maps that number to onCancel,
 * toggleMusic or openActivityRules on whichever handler is current at click time.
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

public class DialogSetupBindingImpl extends DialogSetupBinding implements unnamed.ClickDispatcher.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Empty, so mapBindings locates all views by their binding tags, which the constructor
        // then clears.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The numbers the constructor builds these with are the sourceId values in
     * _internalCallbackOnClick: 1 is close, 2 is music and 3 is rules.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // flags: live data 0..-1, variables, full rebind bit 2
    private long mDirtyFlags = -1L;

    public DialogSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, then ivClose, tvMusic and tvRules at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose.setTag(null);
        this.tvMusic.setTag(null);
        this.tvRules.setTag(null);
        setRootTag(root);
        // Created once and never replaced. Each dispatcher gets this binding as callback and a
        // fixed number that selects the case to run.
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        mCallback3 = new unnamed.ClickDispatcher(this, 3);
        // Sets the full-rebind bit, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, because 0x4 already implies that every variable must be
                // rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids set nothing and return false.
        if (BR.click == variableId) {
            setClick((com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler) variable);
        }
        else if (BR.musicOn == variableId) {
            setMusicOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler click) {
        this.mClick = click;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed. No listener needs updating, because clicks
            // read mClick directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setMusicOn(@Nullable java.lang.Boolean musicOn) {
        this.mMusicOn = musicOn;
        synchronized(this) {
            // Bit 0x2 makes the next pass refresh the music view's selected state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.musicOn);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so every change notification is reported as
        // unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step keeps a concurrent setter's bit for
            // the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler click = mClick;
        java.lang.Boolean musicOn = mMusicOn;
        // safeUnbox turns null into false, so musicOn null or false shows tvMusic unselected and
        // only true selects it.
        if ((dirtyFlags & 0x7L) != 0) {
            this.tvMusic.setSelected(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) (musicOn)));
        }
        // Only the full-rebind bit attaches listeners. A later setClick or setMusicOn sets bits
        // 0x1 or 0x2, which skip this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.tvMusic.setOnClickListener(mCallback2);
            this.tvRules.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read fresh on each click. A null handler makes every click a no-op.
        com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler click = mClick;
        java.lang.Boolean musicOn = mMusicOn;
        // sourceId comes from the dispatcher the click arrived through. A number outside 1 to 3
        // matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                if (click != null) {
                    click.onCancel();
                }
                break;
            }
            case 2: {
                if (click != null) {
                    click.toggleMusic();
                }
                break;
            }
            case 3: {
                if (click != null) {
                    click.openActivityRules();
                }
                break;
            }
        }
    }
}
