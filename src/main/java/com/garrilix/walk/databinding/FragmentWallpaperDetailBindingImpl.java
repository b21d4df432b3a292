/*
 * Binds the wallpaper detail layout to its view model by showing or hiding the title bar from the
 * model's loading LiveData. The constructor locates the views, clears their lookup tags and marks
 * every binding dirty. setViewModel and LiveData change callbacks then set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits under the object's lock. It
 * then re-registers the loading observer and applies the visibility. The observer registered in
 * slot 0 is the path by which later loading changes come back through onFieldChange.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

public class FragmentWallpaperDetailBindingImpl extends FragmentWallpaperDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views the layout reaches only by id, keyed to their slots in the bindings array; the
        // title bar in slot 1 is not listed and is found through its tag, which is cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pagerWrap, 2);
        sViewsWithIds.put(R.id.flTranslucent, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWallpaperDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the title bar, the pager container and the translucent frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWallpaperDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the loading LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that identified these views while they were being mapped.
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the title bar's visibility matches the model before
        // the first frame that binding produces.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value with just the
                // invalidateAll bit, which is enough because executeBindings treats that bit like
                // any model change.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, which tells the caller this layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.garrilix.walk.home.fragment.WallpaperDetailFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel ViewModel) {
        // The field is written before the dirty bit and notification, so the next pass and any
        // listener see the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // This queues executeBindings rather than running it now, so several setter calls can
        // share one pass.
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.garrilix.walk.home.fragment.WallpaperDetailFragment.ClickProxy ClickProxy) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading LiveData; changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLiveData, int fieldId) {
        // Only the whole-object change id sets the loading bit, and returning true asks the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLiveDataValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLiveData = null;
        com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel viewModel = this.viewModel;
        boolean viewModelLoadingValue = false;
        int titleBarVisibility = 0;

        // 0xb is the loading, viewModel and invalidateAll bits together, so any of these three
        // recomputes the title bar.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLiveData = viewModel.getLoading();
                }
                // Slot 0 now observes the current model's LiveData; with a null model it holds
                // nothing, so a replaced model no longer drives this view.
                updateLiveDataRegistration(0, viewModelLiveData);


                if (viewModelLiveData != null) {
                    // read viewModel.loading.getValue()
                    viewModelLiveDataValue = viewModelLiveData.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLiveDataValue);
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelLoadingValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // title bar is invisible while loading, visible otherwise
                titleBarVisibility = ((viewModelLoadingValue) ? (4) : (0));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.titleBar.setVisibility(titleBarVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.loading value is false
        flag 5 (0x20L): viewModel.loading value is true
    flag mapping end*/
}
