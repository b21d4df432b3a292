/*
 * Binds tool_fragment_guide, a FrameLayout root holding guideImage, to the viewModel and handler
 * variables. Each setter records its input as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and redoes only the work they
 * cover. A tap on the image goes through mCallback1 into _internalCallbackOnClick, which calls the
 * handler's onNext when a handler is set.
 */
package com.weldeza.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldeza.home.BR;
import com.weldeza.home.health.fragment.ToolGuideFragment;
import com.weldeza.home.health.viewmodel.ToolGuideViewModel;

import unnamed.GeneratedListener;

public class ToolFragmentGuideBindingImpl extends ToolFragmentGuideBinding implements GeneratedListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tree into an array of 2 views: index 0 is the root FrameLayout
        // and index 1 the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolFragmentGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.guideImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new GeneratedListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit. Since 0x4 & 0x5 is non-zero, this bit alone makes
                // executeBindings set both the click listener and the image.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the setters and executeBindings use for the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout has no variable for, for example BR._all (0).
        if (BR.viewModel == variableId) {
            setViewModel((ToolGuideViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((ToolGuideFragment.ToolGuideHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ToolGuideViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is inside the 0x5 mask, so a new view model re-reads getImage and sets the
            // image again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setHandler(@Nullable ToolGuideFragment.ToolGuideHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests. The handler is read at click
            // time, so changing it needs no rebinding work.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside the view model does not update the
        // image by itself; only setViewModel or invalidateAll leads to a new read.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during
            // binding sets a fresh bit for the next pass instead of having it cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolGuideViewModel viewModel = this.viewModel;
        int viewModelImage = 0;

        // A null view model leaves viewModelImage at 0, and setImageResource below receives that
        // 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.guideImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.guideImage.setImageResource(viewModelImage);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        ToolGuideFragment.ToolGuideHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // The handler was copied to a local first, so the value checked here is the same one
        // onNext is called on.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onNext();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): handler
        flag 2 (0x3L): null
    flag mapping end*/
    //end
}
