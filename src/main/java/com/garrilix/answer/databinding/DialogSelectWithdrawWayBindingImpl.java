/*
 * Implements the withdraw-way binding. It stores the two variables with one dirty bit each and, on
 * each bind pass, derives which option view is selected from withdrawWay. Four click listeners are
 * created once in the constructor and attached only on the first full rebind. Each one carries a
 * fixed number, and _internalCallbackOnClick switches on that number to call the matching handler
 * method. Because the handler is read at click time, swapping it needs no listener changes.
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

public class DialogSelectWithdrawWayBindingImpl extends DialogSelectWithdrawWayBinding implements unnamed.ClickDispatcher.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Left empty, so mapBindings finds every view by its binding tag rather than by id. The
        // constructor clears each of those tags afterwards.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The numbers 1 to 4 given to the dispatchers built in the constructor are the sourceId values
     * handled in _internalCallbackOnClick: 1 is close, 2 is tvWx, 3 is tvAli and 4 is confirm.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // flags: live data 0..-1, variables, full rebind bit 2
    private long mDirtyFlags = -1L;

    public DialogSelectWithdrawWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then ivClose, tvWx, tvAli and tvConfirm at 1 to 4, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSelectWithdrawWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose.setTag(null);
        this.tvWx.setTag(null);
        this.tvAli.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Each dispatcher is built with this binding as its callback and a number that selects the
        // case in _internalCallbackOnClick.
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        mCallback3 = new unnamed.ClickDispatcher(this, 3);
        mCallback4 = new unnamed.ClickDispatcher(this, 4);
        // Sets the full-rebind bit, so the first pass both highlights an option and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone stands for a full rebind; both variable checks in executeBindings
                // test a mask that includes it.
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
        // Unknown ids fall through to false, so the value is ignored and the caller can see that.
        if (BR.click == variableId) {
            setClick((com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler) variable);
        }
        else if (BR.withdrawWay == variableId) {
            setWithdrawWay((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setWithdrawWay(@Nullable java.lang.Integer withdrawWay) {
        this.mWithdrawWay = withdrawWay;
        synchronized(this) {
            // Bit 0x2 marks withdrawWay as changed, which makes executeBindings recompute both
            // selected states.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.withdrawWay);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together means a setter racing with this pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler click = mClick;
        java.lang.Integer withdrawWay = mWithdrawWay;
        // Runs for any dirty bit. Traced: withdrawWay 0 selects tvWx only; 1 selects tvAli only;
        // null, or another number such as 2, leaves both unselected. The null test comes first
        // because comparing the Integer with 0 unboxes it.
        if ((dirtyFlags & 0x7L) != 0) {
            this.tvWx.setSelected(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) (withdrawWay != null && withdrawWay == 0)));
            this.tvAli.setSelected(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) (withdrawWay != null && withdrawWay == 1)));
        }
        // Runs only on a full rebind, which invalidateAll in the constructor triggers. setClick
        // sets bit 0x1 only and does not reattach the listeners. This still works because the
        // listeners look up mClick when a view is clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.tvWx.setOnClickListener(mCallback2);
            this.tvAli.setOnClickListener(mCallback3);
            this.tvConfirm.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current handler at click time. With a null handler the click does nothing.
        com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler click = mClick;
        java.lang.Integer withdrawWay = mWithdrawWay;
        // sourceId is the number given to the ClickDispatcher that received the click. An unknown
        // number matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                if (click != null) {
                    click.onCancel();
                }
                break;
            }
            case 2: {
                if (click != null) {
                    click.selectWx();
                }
                break;
            }
            case 3: {
                if (click != null) {
                    click.selectAli();
                }
                break;
            }
            case 4: {
                if (click != null) {
                    click.confirmWithdraw();
                }
                break;
            }
        }
    }
}
