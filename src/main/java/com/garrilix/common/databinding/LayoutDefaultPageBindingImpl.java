/*
 * Turns the current ApiResponse status into view visibility and message text, and routes root taps
 * to the retry listener. Setters record what changed as bits in mDirtyFlags under the binding's
 * lock, then request a rebind. executeBindings takes and clears those bits in one step and updates
 * views only for the bits that matter. The apiResponse and full-rebind bits drive visibility and
 * text, and the full-rebind bit also attaches the click listener. The retryListener bit causes no
 * view work.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.BR;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.RetryListener;
import com.garrilix.common.network.Status;

/**
 * Generated binding. The root is shown unless apiResponse reports SUCCESS; the spinner (slot 1)
 * shows while LOADING, the message (slot 2) otherwise, reading "暂无数据" for EMPTY and
 * "加载失败，点击重试" for the rest. A tap on the root calls retryListener.retry().
 */
public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;

    public LayoutDefaultPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of slots mapBindings fills: the root frame at 0, the spinner at 1 and
        // the message at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutDefaultPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags only served to locate the views; clearing them leaves getTag free for other
        // uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetryListener retryListener = mRetryListener;
                ApiResponse apiResponse = mApiResponse;
                // A tap while loading is ignored, so repeated taps cannot start a second retry
                // during a load. A null response counts as not loading, so a tap on the initial
                // page does call retry.
                boolean loading = apiResponse != null && apiResponse.getStatus() == Status.LOADING;
                if (retryListener != null && !loading) {
                    retryListener.retry();
                }
            }
        };
        // Sets the full-rebind bit, so the first executeBindings writes visibility, text and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 apiResponse, 0x2 retryListener, 0x4 full rebind.
                mDirtyFlags = 0x4L;
        }
        // requestRebind only schedules executeBindings, so several setter calls in a row collapse
        // into one binding pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the retryListener bit, even though that bit never
            // leads to a view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // An unknown id leaves the binding unchanged and returns false, so the caller can tell
            // the variable does not belong to this layout.
            if (BR.apiResponse == variableId) {
                setApiResponse((ApiResponse) variable);
            }
            else if (BR.retryListener == variableId) {
                setRetryListener((RetryListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setApiResponse(@Nullable ApiResponse ApiResponse) {
        this.mApiResponse = ApiResponse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.apiResponse);
        // Without this rebind request the new status would not reach the views until some other
        // change scheduled a pass.
        super.requestRebind();
    }
    @Override
    public void setRetryListener(@Nullable RetryListener RetryListener) {
        // Read at click time only.
        this.mRetryListener = RetryListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.retryListener);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setter that runs meanwhile sets
            // fresh bits for the next pass, and none is lost.
            mDirtyFlags = 0;
        }
        ApiResponse apiResponse = mApiResponse;
        Status status = null;
        int rootVisibility = 0;
        int progressVisibility = 0;
        int messageVisibility = 0;
        String messageText = null;

        // 0x5 covers apiResponse (0x1) and full rebind (0x4). For example, if only
        // setRetryListener ran, the flags are 0x2 and both view blocks are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                // read apiResponse.status
                status = apiResponse != null ? apiResponse.getStatus() : null;
                // A null response or null status counts as not SUCCESS, so the page stays visible.
                // SUCCESS gives root GONE; LOADING gives spinner VISIBLE and message GONE; EMPTY
                // shows the no-data text; anything else, including null, shows the retry text.
                rootVisibility = status == Status.SUCCESS ? View.GONE : View.VISIBLE;
                progressVisibility = status == Status.LOADING ? View.VISIBLE : View.GONE;
                messageVisibility = status == Status.LOADING ? View.GONE : View.VISIBLE;
                messageText = status == Status.EMPTY ? "暂无数据" : "加载失败，点击重试";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setVisibility(rootVisibility);
            this.mboundView1.setVisibility(progressVisibility);
            this.mboundView2.setVisibility(messageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageText);
        }
        // Only a full rebind attaches the listener. The listener reads both fields at tap time, so
        // later variable changes need no reattaching.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
