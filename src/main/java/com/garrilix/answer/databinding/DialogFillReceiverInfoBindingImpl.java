/*
 * Binds the receiver-info form dialog, whose three edit texts, back icon and labels are found by
 * id while two tagged views get click dispatchers. The constructor maps ten view slots, clears the
 * tags on the clickable views and the root, creates dispatchers 1 and 2, and queues a full rebind.
 * A FillReceiverClickHandler and an AnswerHomeViewModel can be set as variables, each marking its
 * own dirty bit and queuing a rebind. Taps go to the handler stored at the time of the tap.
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

public class DialogFillReceiverInfoBindingImpl extends DialogFillReceiverInfoBinding implements unnamed.ClickDispatcher.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views fill slots 3 to 9; slots 1 and 2 are left for the tagged views passed as
        // an AppCompatImageView and a StrokeTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_input, 3);
        sViewsWithIds.put(R.id.phone_input, 4);
        sViewsWithIds.put(R.id.address_input, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_name_label, 8);
        sViewsWithIds.put(R.id.tv_phone_label, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // flags: 0x1 clickHandler, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public DialogFillReceiverInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root ConstraintLayout at 0, tagged views at 1 and 2, and id-only views at
        // 3 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogFillReceiverInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.garrilix.common.widget.StrokeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the binding tags that let mapBindings find these views; the super constructor has
        // already assigned the fields, so they are usable here.
        this.closeImage.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Dispatcher 1 is tied to the onClose case and dispatcher 2 to the onConfirm case in
        // _internalCallbackOnClick.
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x4 alone, dropping pending variable bits, since a full rebind covers
                // everything executeBindings does.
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
        // Recognises BR.clickHandler and BR.viewModel; any other id returns false, and a value of
        // the wrong type fails its cast with ClassCastException.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog.FillReceiverClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog.FillReceiverClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel ViewModel) {
        // Observers listening for BR.viewModel are told of the change after bit 0x2 is set and
        // before the rebind is queued.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a local field count of 0, so no observable fields are registered
        // and there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed together under the lock, so a setter called during
            // binding sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the handler is read on each click, so only a full rebind sets the listeners
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeImage.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog.FillReceiverClickHandler clickHandler = mClickHandler;
        // A null handler returns before the switch, so neither tap does anything until
        // setClickHandler is called. Example: sourceId 2 with a handler set calls onConfirm; any
        // id other than 1 or 2 passes through the switch without effect.
        if (clickHandler == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                clickHandler.onClose();
                break;
            }
            case 2: {
                clickHandler.onConfirm();
                break;
            }
        }
    }
}
