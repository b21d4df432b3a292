package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class ActivityWebBindingImpl extends ActivityWebBinding implements unnamed.ClickDispatcher.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"view_home_top_bar", "layout_web_title_bar"}, new int[] {3, 4}, new int[] {com.garrilix.answer.R.layout.view_home_top_bar, com.garrilix.answer.R.layout.layout_web_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_translucent, 2);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.web_view, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // flags: live data 0..-1, variables, full rebind bit 2
    private long mDirtyFlags = -1L;

    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.garrilix.answer.databinding.ViewHomeTopBarBinding) bindings[3]
            , (com.garrilix.answer.databinding.LayoutWebTitleBarBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.garrilix.common.webview.JLWebView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvError.setTag(null);
        setRootTag(root);
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.includeLayout.invalidateAll();
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeLayout.hasPendingBindings()) {
            return true;
        }
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.errorMsg == variableId) {
            setErrorMsg((java.lang.String) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.garrilix.common.network.RetryListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setErrorMsg(@Nullable java.lang.String errorMsg) {
        this.mErrorMsg = errorMsg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorMsg);
        super.requestRebind();
    }

    public void setListener(@Nullable com.garrilix.common.network.RetryListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeLayout.setLifecycleOwner(lifecycleOwner);
        this.includeTitleBar.setLifecycleOwner(lifecycleOwner);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorMsg = mErrorMsg;
        com.garrilix.common.network.RetryListener listener = mListener;
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, (errorMsg) == null ? null : String.valueOf((errorMsg)));
            this.tvError.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) (errorMsg != null && !errorMsg.isEmpty())) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvError.setOnClickListener(mCallback1);
        }
        executeBindingsOn(this.includeLayout);
        executeBindingsOn(this.includeTitleBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        java.lang.String errorMsg = mErrorMsg;
        com.garrilix.common.network.RetryListener listener = mListener;
        switch(sourceId) {
            case 1: {
                if (listener != null) {
                    listener.retry();
                }
                break;
            }
        }
    }
}
