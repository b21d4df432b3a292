/*
 * Binds the video list tool layout: mapBindings finds the root, the collect ImageView, the refresh
 * layout and the ViewPager2 once, and clicks on the collect button go to the proxy's
 * onCollectClick. Changes are tracked as bits of mDirtyFlags under this object's lock: setters and
 * invalidateAll set bits and request a rebind, and executeBindings takes the bits and clears them.
 * Only the 0x4 bit, set by invalidateAll, leads to any work, which is attaching the single click
 * callback.
 */
package com.garrilix.dgcd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dgcd.BR;
import com.garrilix.dgcd.R;

import unnamed.ClickListener;

public class ToolFragmentVideoListBindingImpl extends ToolFragmentVideoListBinding implements ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id are stored at these slots of the bindings array; slot 0 is the root
        // and slot 1 is the collect button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ToolFragmentVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolFragmentVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // The views were already found through these tags, so the tags are set back to null.
        this.collectButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first pass attaches mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.vm == variableId) {
            setVm((com.garrilix.dgcd.viewModel.ToolVideoDetailViewModel) variable);
        }
        else if (BR.proxy == variableId) {
            setProxy((com.garrilix.dgcd.ui.fragment.ToolVideoListFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model only; executeBindings reads nothing from it, so no bit or rebind is
     * needed.
     */
    public void setVm(@Nullable com.garrilix.dgcd.viewModel.ToolVideoDetailViewModel Vm) {
        this.mVm = Vm;
    }
    public void setProxy(@Nullable com.garrilix.dgcd.ui.fragment.ToolVideoListFragment.ProxyClick Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // executeBindings checks only 0x4, so this pass changes no view; the new proxy still
            // takes effect because a click reads mProxy when it happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.proxy);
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
            // Copied and cleared under the lock, so bits set while binding runs wait for the next
            // pass. Example: after construction the flags are 0x4 and this pass attaches
            // mCallback1; after a later setProxy only 0x2 is set, and the pass does nothing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.collectButton.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxy
        com.garrilix.dgcd.ui.fragment.ToolVideoListFragment.ProxyClick proxy = mProxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;



        // mProxy is read once into proxy, so a setProxy(null) between the check and the call
        // cannot cause a null dereference; with no proxy the click does nothing.
        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {


            proxy.onCollectClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): proxy
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
