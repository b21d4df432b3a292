/*
 * Concrete binding for the lottery fragment. It maps ten views, observes three LiveData texts from
 * the view model and forwards two clicks to the fragment. The bits in mDirtyFlags are 0x1, 0x2 and
 * 0x4 for the three LiveData sources, 0x8 for click, 0x10 for viewModel and 0x20 for a full
 * rebind. Each text block in executeBindings runs when its own LiveData bit, the view-model bit or
 * the full-rebind bit is set. Changes from setters or LiveData only set bits, and the next rebind
 * applies them.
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

public class FragmentAnswerLotteryBindingImpl extends FragmentAnswerLotteryBinding implements unnamed.ClickDispatcher.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 9 come from these ids. Slots 0 to 5 (root, back icon, count text, lottery
        // button, button label and tip text) are not listed, and their tags are cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_translucent, 6);
        sViewsWithIds.put(R.id.wheel_surf_view, 7);
        sViewsWithIds.put(R.id.iv_video_icon, 8);
        sViewsWithIds.put(R.id.fl_banner_container, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // flags: live data 0..2, variables, full rebind bit 5
    private long mDirtyFlags = -1L;

    public FragmentAnswerLotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 sizes the bindings array to hold slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves local field ids 0 to 2, which updateLiveDataRegistration uses for the three
        // LiveData sources.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.garrilix.common.widget.wheelsurfview.WheelSurfView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.garrilix.common.widget.StrokeTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivBack.setTag(null);
        this.tvSurplusCount.setTag(null);
        this.btnLottery.setTag(null);
        this.tvButtonText.setTag(null);
        this.tvSurplusTip.setTag(null);
        setRootTag(root);
        // Id 1 reaches exitPage and id 2 reaches onLotteryClick in _internalCallbackOnClick.
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. Every mask in executeBindings includes it, so one
                // pass re-reads all texts and attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any bit counts as pending, including a LiveData change flagged by onFieldChange.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.click and BR.viewModel are accepted. Any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment click) {
        this.mClick = click;
        synchronized(this) {
            // No mask in executeBindings includes 0x8, so a new click target updates no view. It
            // is picked up when a click fires.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is part of all three text masks (0x31, 0x32 and 0x34). A new view model
            // therefore re-fetches and re-registers every LiveData source.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the count text, 1
        // for the button text, 2 for the tip text. An unknown slot returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLive0(fieldId);
            case 1 :
                return onChangeLive1(fieldId);
            case 2 :
                return onChangeLive2(fieldId);
        }
        return false;
    }
    private boolean onChangeLive0(int fieldId) {
        // Only a whole-value change (BR._all) is flagged. For example, a new value on the count
        // text sets 0x1, and the next pass runs only the 0x31 blocks.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLive1(int fieldId) {
        // Slot 1 maps to bit 0x2, which only the 0x32 blocks for the button text test.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLive2(int fieldId) {
        // Slot 2 maps to bit 0x4, which only the 0x34 blocks for the tip text test.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock means a LiveData change arriving mid-pass sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment click = mClick;
        com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<?> live0 = null;
        Object live0Value = null;
        // 0x31 is full rebind, view model or count-text change. For example, dirtyFlags 0x2
        // (button text only) fails this test and skips it, leaving the count text unchanged.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    live0 = viewModel.surplusCountText();
                }
                // This is called even when live0 is null, so a null view model drops the observer
                // registered for slot 0 earlier.
                updateLiveDataRegistration(0, live0);
                if (live0 != null) {
                    // The current value is read directly. If live0 has never been set, it stays
                    // null and the text is cleared below.
                    live0Value = live0.getValue();
                }
        }
        androidx.lifecycle.LiveData<?> live1 = null;
        Object live1Value = null;
        // 0x32 combines full rebind (0x20), view model (0x10) and button-text change (0x2).
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    live1 = viewModel.buttonText();
                }
                // Re-registering slot 1 replaces any LiveData observed there before. Passing null
                // stops the observation.
                updateLiveDataRegistration(1, live1);
                if (live1 != null) {
                    live1Value = live1.getValue();
                }
        }
        androidx.lifecycle.LiveData<?> live2 = null;
        Object live2Value = null;
        // 0x34 combines full rebind, view model and tip-text change (0x4).
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    live2 = viewModel.surplusTipText();
                }
                // Slot 2 now observes the tip-text LiveData, or nothing if the view model is null.
                updateLiveDataRegistration(2, live2);
                if (live2 != null) {
                    live2Value = live2.getValue();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null value sets null text. Any other value is shown through String.valueOf, so
            // non-string values display their toString form.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSurplusCount, live0Value == null ? null : String.valueOf(live0Value));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Uses the same masks as the fetch above, so the label is written only when its value
            // may have changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvButtonText, live1Value == null ? null : String.valueOf(live1Value));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A null live2Value, whether from a null view model or an unset LiveData, sets null
            // text on tvSurplusTip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSurplusTip, live2Value == null ? null : String.valueOf(live2Value));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full rebind. They read mClick at click time, so
            // later setClick calls need no re-attachment.
            this.ivBack.setOnClickListener(mCallback1);
            this.btnLottery.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The current fragment and view model are read fresh for each click.
        com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment click = mClick;
        com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                // If no fragment has been set, the back click is ignored.
                if (click != null) {
                    click.exitPage();
                }
                break;
            }
            case 2: {
                // If no fragment has been set, the lottery button click is ignored.
                if (click != null) {
                    click.onLotteryClick();
                }
                break;
            }
        }
    }
}
