/*
 * Connects the wallet screen's inflated view tree to two bound variables, an ApiResponse and a
 * UserWalletFragment, and forwards both to the included default-page layout. The static tables
 * tell mapBindings which array slot each view or included binding lands in. The constructor hands
 * those slots to the superclass and keeps the root, the default-page container and its binding.
 * Setters set a bit in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears the bits under the lock, pushes only the changed values into the included page, then lets
 * both child bindings run their own updates.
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

public class FragmentUserWalletBindingImpl extends FragmentUserWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots, indices 0 to 14: slot 0 is the root, 13 the container of the default page
        // and 14 the page's own binding; the count must match the 15 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The top bar include hangs under the root (slot 0) and its binding fills slot 2, which
        // the constructor casts to ViewHomeTopBarBinding.
        sIncludes.setIncludes(0, new String[] {"view_home_top_bar"}, new int[] {2}, new int[] {com.garrilix.answer.R.layout.view_home_top_bar});
        // The default page is included from the common module, so its layout id comes from that
        // module's R class.
        sIncludes.setIncludes(13, new String[] {"layout_default_page"}, new int[] {14}, new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Maps each view id to its slot; slots 1 and 3 to 12 are passed to the superclass in
        // argument order, so a wrong slot here puts the wrong view behind a field or throws
        // ClassCastException on the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_withdraw_detail, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.tv_btn_withdraw, 7);
        sViewsWithIds.put(R.id.tv_level_title, 8);
        sViewsWithIds.put(R.id.tv_level_desc, 9);
        sViewsWithIds.put(R.id.fl_level_rule, 10);
        sViewsWithIds.put(R.id.rv_withdraw_task, 11);
        sViewsWithIds.put(R.id.tv_no_data, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container that holds the default page; kept only so its tag can be cleared, it has no public
     * field.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    /**
     * Binding of the included default page; it receives the ApiResponse and the retry listener in
     * executeBindings.
     */
    @Nullable
    private final com.garrilix.common.databinding.LayoutDefaultPageBinding mboundView131;
    // flags: live data 0..-1, variables, full rebind bit 2
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills the 15-slot array from the tables above; the
     * private constructor then unpacks it.
     */
    public FragmentUserWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 is the number of watched observable fields, matching the empty onFieldChange below.
     */
    private FragmentUserWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.garrilix.answer.databinding.ViewHomeTopBarBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView131 = (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[14];
        setContainedBinding(this.mboundView131);
        setRootTag(root);
        // Marks everything dirty so the first pass pushes the initial, possibly null, variables
        // into the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces pending bits with the full-rebind bit 0x4,
                // which both masks in executeBindings (0x5 and 0x6) contain, so both values are
                // pushed.
                mDirtyFlags = 0x4L;
        }
        // The includes keep their own dirty state, so they are invalidated separately.
        this.includeTitle.invalidateAll();
        mboundView131.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in either include counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTitle.hasPendingBindings()) {
            return true;
        }
        if (mboundView131.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR ids select the setter; any other id leaves variableSet false so the caller knows the
        // value was not applied.
        if (BR.bindResult == variableId) {
            // The cast throws ClassCastException if the object is not an ApiResponse.
            setBindResult((com.garrilix.common.network.ApiResponse) variable);
        }
        else if (BR.eventHandler == variableId) {
            setEventHandler((com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindResult(@Nullable com.garrilix.common.network.ApiResponse bindResult) {
        this.mBindResult = bindResult;
        synchronized(this) {
            // Bit 0x1 marks bindResult as changed; executeBindings tests it through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bindResult);
        super.requestRebind();
    }

    public void setEventHandler(@Nullable com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment eventHandler) {
        this.mEventHandler = eventHandler;
        synchronized(this) {
            // Bit 0x2 marks eventHandler as changed; it is tested through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the includes observe under the same lifecycle.
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
        mboundView131.setLifecycleOwner(lifecycleOwner);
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
        // Snapshot and clear under the lock, so a setter that runs meanwhile sets fresh bits for
        // the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals so each check sees the same values.
        com.garrilix.common.network.ApiResponse bindResult = mBindResult;
        com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment eventHandler = mEventHandler;
        // Mask 0x5 is the bindResult bit 0x1 plus the full-rebind bit 0x4; after only
        // setEventHandler the flags are 0x2, 0x2 & 0x5 = 0, so the response is not pushed again.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView131.setApiResponse(bindResult);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The fragment object itself serves as the retry listener.
            this.mboundView131.setRetryListener(eventHandler);
        }
        // The includes apply their pending changes after this binding has pushed values into them.
        executeBindingsOn(this.includeTitle);
        executeBindingsOn(mboundView131);
    }
    /* flag mapping
        flag 0 (0x1L): bindResult
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): null
    flag mapping end*/

}
