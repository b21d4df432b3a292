/*
 * Concrete binding for the energy-over dialog. It swaps the action button's drawable according to
 * the free-energy flag and routes clicks on the button and on a second image view to the bound
 * handler. Setters record which variable changed in mDirtyFlags and request a rebind.
 * executeBindings takes a locked snapshot of the flags, clears them, and updates only the views
 * whose inputs changed. Two ClickDispatcher instances are attached on a full rebind and call
 * _internalCallbackOnClick with their id. That method looks up the handler at the moment of the
 * click, so replacing the handler needs no view update.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.BR;

import unnamed.ClickDispatcher;

public class DialogEnergyOverBindingImpl extends DialogEnergyOverBinding implements ClickDispatcher.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids mapped here get slots 3 to 5. The root at slot 0, the close image at slot 1 and
        // btnAction at slot 2 are not in this map, and mapBindings fills 6 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_energy_over, 4);
        sViewsWithIds.put(R.id.tv_add_energy_num, 5);
    }
    // bit 0: freeEnergy, bit 1: click handler, bit 2: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * Attached to the image in slot 1. Its dispatcher id 1 is routed to onClose.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Attached to btnAction. Its dispatcher id 2 is routed to onConfirm.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogEnergyOverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogEnergyOverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.garrilix.common.widget.StrokeTextView) bindings[3]
            );
        this.btnAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The dispatchers are created before invalidateAll, so the first executeBindings has
        // listeners to attach.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, but both masks tested in executeBindings
                // include it, so the drawable and the listeners are both refreshed.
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
        // The click handler is registered under the controller variable name. Any other id leaves
        // nothing set and returns false.
        if (BR.freeEnergy == variableId) {
            setFreeEnergy((Boolean) variable);
        }
        else if (BR.controller == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog.EnergyOverClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog.EnergyOverClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // No view reads the handler during binding, so this bit causes no view change in
            // executeBindings. The new handler takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setFreeEnergy(@Nullable Boolean freeEnergy) {
        this.mFreeEnergy = freeEnergy;
        synchronized(this) {
            // This bit falls inside the 0x5 mask, so the next executeBindings reloads the button
            // drawable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.freeEnergy);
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
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding marks new work for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean freeEnergy = mFreeEnergy;
        android.graphics.drawable.Drawable btnActionAndroidDrawableBtnFreeEnergyBtnActionAndroidDrawableBtnNoAdFreeEnergy = null;

        // 0x5 is the free-energy bit plus the full-rebind bit. For example, after
        // setFreeEnergy(true) the snapshot is 0x1, so the drawable becomes btn_free_energy while
        // the listeners, guarded by 0x4, are not set again. A null value unboxes to false and
        // selects btn_no_ad_free_energy.
        if ((dirtyFlags & 0x5L) != 0) {

                boolean viewModelFreeEnergy = androidx.databinding.ViewDataBinding.safeUnbox(freeEnergy);
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelFreeEnergy) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // free energy shows btn_free_energy, otherwise btn_no_ad_free_energy
                btnActionAndroidDrawableBtnFreeEnergyBtnActionAndroidDrawableBtnNoAdFreeEnergy = viewModelFreeEnergy ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnAction.getContext(), R.drawable.btn_free_energy) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnAction.getContext(), R.drawable.btn_no_ad_free_energy);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnAction, btnActionAndroidDrawableBtnFreeEnergyBtnActionAndroidDrawableBtnNoAdFreeEnergy);
        }
        // Listeners are set only on a full rebind, because they call through to whichever handler
        // is current at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnAction.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copying the field into a local means the null check and the call use the same handler
        // even if the field is replaced in between.
        com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog.EnergyOverClickHandler clickHandler = mClickHandler;

        // Clicks that arrive before a handler is set are ignored.
        if (!(clickHandler != null)) {
            return;
        }

        switch(sourceId) {
            case 2: {
            clickHandler.onConfirm();
            break ;
            }
            case 1: {
            clickHandler.onClose();
            break ;
            }
        }
    }
}
