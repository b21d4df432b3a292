/*
 * Binds the answer home view tree to three variables: a rank click handler, the AnswerHomeFragment
 * and an ApiResponse. The static tables place the root, the views, five includes and the
 * default-page container into 23 slots. The constructor unpacks them and creates one click
 * listener for the rank image. Setters set bits in mDirtyFlags and request a rebind.
 * executeBindings attaches the rank listener on a full rebind, pushes the fragment and response
 * into the default page only when their bits are set, then runs every include. Clicks come back
 * through _internalCallbackOnClick, which reads the handler at click time.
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

public class FramentAnswerHomeBindingImpl extends FramentAnswerHomeBinding implements unnamed.ClickDispatcher.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 22: four includes hang under the root at slots 2, 3, 18 and 19; the
        // default-page container is slot 21 and its include slot 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The three arrays are parallel: the n-th tag, slot and layout belong together, so the top
        // bar layout appears twice, at slots 2 and 19, as two separate bindings.
        sIncludes.setIncludes(0, new String[] {"view_home_top_bar", "view_home_top_bar_answer", "view_bottom_progress_bar", "view_home_top_bar"}, new int[] {2, 3, 18, 19}, new int[] {com.garrilix.answer.R.layout.view_home_top_bar, com.garrilix.answer.R.layout.view_home_top_bar_answer, com.garrilix.answer.R.layout.view_bottom_progress_bar, com.garrilix.answer.R.layout.view_home_top_bar});
        sIncludes.setIncludes(21, new String[] {"layout_default_page"}, new int[] {22}, new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Slots 0, 8 and 21 are absent from this table; those views have their tags cleared in the
        // constructor, and slot 8 is the rank image that gets the click listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.nested_scroll_view, 5);
        sViewsWithIds.put(R.id.vf_rolling_info, 6);
        sViewsWithIds.put(R.id.tv_thousands_yuan_tip, 7);
        sViewsWithIds.put(R.id.btn_start, 9);
        sViewsWithIds.put(R.id.iv_start, 10);
        sViewsWithIds.put(R.id.tv_notice_info, 11);
        sViewsWithIds.put(R.id.lav_un_withdraw, 12);
        sViewsWithIds.put(R.id.tv_countdown, 13);
        sViewsWithIds.put(R.id.gp_no_withdraw, 14);
        sViewsWithIds.put(R.id.lav_task, 15);
        sViewsWithIds.put(R.id.lav_task_lookup, 16);
        sViewsWithIds.put(R.id.lav_task_take_award, 17);
        sViewsWithIds.put(R.id.iv_gift, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView21;
    /**
     * Default-page include; it receives the retry listener and the response.
     */
    @Nullable
    private final com.garrilix.common.databinding.LayoutDefaultPageBinding mboundView211;
    /**
     * One listener instance, created with this binding and the id 1, reused across rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // flags: live data 0..-1, variables, full rebind bit 3
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 23 slots from the tables, matching the IncludedLayouts size.
     */
    public FramentAnswerHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FramentAnswerHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of watched observable fields; slots 1 to 20 go to the superclass in
        // its parameter order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.garrilix.answer.databinding.ViewHomeTopBarBinding) bindings[2]
            , (com.garrilix.answer.databinding.ViewHomeTopBarAnswerBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ViewFlipper) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (com.garrilix.answer.databinding.ViewBottomProgressBarBinding) bindings[18]
            , (com.garrilix.answer.databinding.ViewHomeTopBarBinding) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView21 = (android.widget.FrameLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView211 = (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[22];
        setContainedBinding(this.mboundView211);
        // The rank image is held by the superclass field; only its tag is cleared here.
        this.ivRank.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        // Runs after the listener is created, so the full rebind it schedules attaches a listener
        // that is already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x8 replaces any pending bits; masks 0xa and 0xc both
                // contain it, so both values are pushed and the rank listener is attached.
                mDirtyFlags = 0x8L;
        }
        this.includeRoot.invalidateAll();
        this.includeHomeTopBar.invalidateAll();
        this.includePassProgressBar.invalidateAll();
        this.includeLive.invalidateAll();
        mboundView211.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any of the five includes still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeRoot.hasPendingBindings()) {
            return true;
        }
        if (this.includeHomeTopBar.hasPendingBindings()) {
            return true;
        }
        if (this.includePassProgressBar.hasPendingBindings()) {
            return true;
        }
        if (this.includeLive.hasPendingBindings()) {
            return true;
        }
        if (mboundView211.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each BR id selects its setter; an unknown id returns false and nothing is stored.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment) variable);
        }
        else if (BR.response == variableId) {
            setResponse((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No mask in executeBindings contains 0x1; a new handler takes effect because the click
     * callback reads mClickHandler when the click happens.
     */
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setFragment(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Bit 0x2, tested through mask 0xa together with the full-rebind bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setResponse(@Nullable com.garrilix.common.network.ApiResponse response) {
        this.mResponse = response;
        synchronized(this) {
            // Bit 0x4, tested through mask 0xc together with the full-rebind bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeRoot.setLifecycleOwner(lifecycleOwner);
        this.includeHomeTopBar.setLifecycleOwner(lifecycleOwner);
        this.includePassProgressBar.setLifecycleOwner(lifecycleOwner);
        this.includeLive.setLifecycleOwner(lifecycleOwner);
        mboundView211.setLifecycleOwner(lifecycleOwner);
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
        // Snapshot and clear under the lock, so bits set by a concurrent setter survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mClickHandler is not read here, since no view receives it during binding.
        com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment fragment = mFragment;
        com.garrilix.common.network.ApiResponse response = mResponse;
        // The listener never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1
            this.ivRank.setOnClickListener(mCallback1);
        }
        // 0xa is the fragment bit 0x2 plus full-rebind 0x8; after only setResponse the flags are
        // 0x4, 0x4 & 0xa = 0, so only the response below is pushed (0x4 & 0xc = 0x4).
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView211.setRetryListener(fragment);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView211.setApiResponse(response);
        }
        // Each include then applies its own pending changes.
        executeBindingsOn(this.includeRoot);
        executeBindingsOn(this.includeHomeTopBar);
        executeBindingsOn(mboundView211);
        executeBindingsOn(this.includePassProgressBar);
        executeBindingsOn(this.includeLive);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // sourceId is ignored, since this binding creates only one dispatcher; a click before any
        // handler is set, or after null is set, does nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): fragment
        flag 2 (0x4L): response
        flag 3 (0x8L): null
    flag mapping end*/

}
