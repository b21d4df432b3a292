/*
 * Implements DialogRankBinding with a seven-bit dirty mask: bits 0x1 to 0x20 mark the six
 * variables and 0x40 requests a full rebind. Setters store a value, set their bit under the lock,
 * notify observers and request a rebind. executeBindings later reads and clears the mask, sets the
 * two tabs' selected state from type and writes the user name from userRank. On a full rebind
 * only, it also attaches three click listeners. Taps come back through _internalCallbackOnClick,
 * which calls the matching method on whatever clickHandler is set at that moment.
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

public class DialogRankBindingImpl extends DialogRankBinding implements unnamed.ClickDispatcher.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions take slots 5 to 12. tvLevelTab, tvGoldTab, ivClose and
        // tvUserName take slots 1 to 4 from their binding tags, and the root is slot 0. These
        // numbers must agree with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_view, 5);
        sViewsWithIds.put(R.id.second_view, 6);
        sViewsWithIds.put(R.id.third_view, 7);
        sViewsWithIds.put(R.id.gp_rank, 8);
        sViewsWithIds.put(R.id.tv_no_data, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.rank_recycler, 11);
        sViewsWithIds.put(R.id.tv_user_rank, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // flags: live data 0..-1, variables, full rebind bit 6
    private long mDirtyFlags = -1L;

    public DialogRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are needed, indexes 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, so tvUserName from slot 4 comes
        // after rankRecycler from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[5]
            , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[6]
            , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags that located these views are cleared once the views are in their slots.
        this.tvLevelTab.setTag(null);
        this.tvGoldTab.setTag(null);
        this.ivClose.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 are the sourceId values mapped to onLevelTabClick, onGoldTabClick and
        // onCloseClick.
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        mCallback3 = new unnamed.ClickDispatcher(this, 3);
        // Starting with only the full-rebind bit makes the first pass attach listeners, compute
        // the tab selection and set the user name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 retryListener, 0x2 type, 0x4 viewModel, 0x8 clickHandler, 0x10
                // response, 0x20 userRank, 0x40 full rebind. 0x40 alone already passes both checks
                // in executeBindings.
                mDirtyFlags = 0x40L;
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
        if (BR.retryListener == variableId) {
            setRetryListener((com.garrilix.common.network.RetryListener) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.RankDialog.RankClickHandler) variable);
        }
        else if (BR.response == variableId) {
            setResponse((com.garrilix.common.network.ApiResponse) variable);
        }
        else if (BR.userRank == variableId) {
            setUserRank((com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRetryListener(@Nullable com.garrilix.common.network.RetryListener retryListener) {
        this.mRetryListener = retryListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.retryListener);
        super.requestRebind();
    }

    public void setType(@Nullable java.lang.Integer type) {
        this.mType = type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        // The tabs are not changed here; the new selection appears when the requested rebind runs
        // executeBindings.
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.RankDialog.RankClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setResponse(@Nullable com.garrilix.common.network.ApiResponse response) {
        this.mResponse = response;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    public void setUserRank(@Nullable com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean userRank) {
        this.mUserRank = userRank;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.userRank);
        // tvUserName is updated on the next executeBindings, not during this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask together under the lock means a setter running during
            // this pass sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.RetryListener retryListener = mRetryListener;
        java.lang.Integer type = mType;
        com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel = mViewModel;
        com.garrilix.answer.mvvm.ui.dialog.RankDialog.RankClickHandler clickHandler = mClickHandler;
        com.garrilix.common.network.ApiResponse response = mResponse;
        com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean userRank = mUserRank;
        // 0x7f covers all six variable bits and the full-rebind bit, so any variable change
        // recomputes both tabs and the name. Example: type = null gives tvLevelTab true and
        // tvGoldTab false; type = 1 gives false and true; type = 3 gives false for both.
        if ((dirtyFlags & 0x7fL) != 0) {
            this.tvLevelTab.setSelected(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) (type == null || type == 0)));
            this.tvGoldTab.setSelected(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) (type != null && type == 1)));
            // A null userRank or a null uname both pass null to setText; otherwise uname is
            // converted with String.valueOf.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, (userRank == null ? null : userRank.getUname()) == null ? null : String.valueOf((userRank == null ? null : userRank.getUname())));
        }
        // Listeners are final and never replaced, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.tvLevelTab.setOnClickListener(mCallback1);
            this.tvGoldTab.setOnClickListener(mCallback2);
            this.ivClose.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garrilix.common.network.RetryListener retryListener = mRetryListener;
        java.lang.Integer type = mType;
        com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel = mViewModel;
        com.garrilix.answer.mvvm.ui.dialog.RankDialog.RankClickHandler clickHandler = mClickHandler;
        com.garrilix.common.network.ApiResponse response = mResponse;
        com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean userRank = mUserRank;
        switch(sourceId) {
            case 1: {
                if (clickHandler != null) {
                    clickHandler.onLevelTabClick();
                }
                break;
            }
            case 2: {
                if (clickHandler != null) {
                    clickHandler.onGoldTabClick();
                }
                break;
            }
            case 3: {
                if (clickHandler != null) {
                    clickHandler.onCloseClick();
                }
                break;
            }
        }
    }
}
