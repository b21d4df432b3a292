/*
 * Implements the answer page binding by keeping one dirty bit per observed value and rebinding
 * only the views those bits cover. Bits 0 to 11 stand for twelve LiveData values read from the
 * view model, bit 12 for the click variable, bit 13 for the view model and bit 14 for a full
 * rebind. Setters and LiveData change callbacks set bits and request a rebind. executeBindings
 * later takes and clears the bits under the lock, re-reads the affected LiveData and writes text
 * or visibility. Eight listeners carry source numbers 1 to 8, which match the cases of
 * _internalCallbackOnClick; that method forwards each click to the current click target.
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

/**
 * Implements ViewClickCallback so the listeners created in the constructor, which receive this
 * binding, can route clicks back to it.
 */
public class FragmentAnswerQyBindingImpl extends FragmentAnswerQyBinding implements unnamed.ClickDispatcher.ViewClickCallback {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives slots 19 to 35 of the bindings array to views that have an id but no expression;
        // slots 0 to 18 hold the root and the views that carry bindings. Example: the view with id
        // key_rv lands in slot 29, which the constructor passes on as keyRv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_translucent, 19);
        sViewsWithIds.put(R.id.add_life_layout, 20);
        sViewsWithIds.put(R.id.lav_time_acceleration, 21);
        sViewsWithIds.put(R.id.level_progress, 22);
        sViewsWithIds.put(R.id.luck_packet_tip_iv, 23);
        sViewsWithIds.put(R.id.part_time_progress, 24);
        sViewsWithIds.put(R.id.tx_progress, 25);
        sViewsWithIds.put(R.id.level_rv, 26);
        sViewsWithIds.put(R.id.refresh_layout, 27);
        sViewsWithIds.put(R.id.idiom_rv, 28);
        sViewsWithIds.put(R.id.key_rv, 29);
        sViewsWithIds.put(R.id.tv_ad_pass, 30);
        sViewsWithIds.put(R.id.ad_pass_count_tv, 31);
        sViewsWithIds.put(R.id.tv_fast_pass, 32);
        sViewsWithIds.put(R.id.load_fail_layout, 33);
        sViewsWithIds.put(R.id.tv_load_fail, 34);
        sViewsWithIds.put(R.id.anim_container, 35);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Listeners are final and built once in the constructor, so executeBindings only needs to
     * attach them on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // flags: live data 0..11, variables, full rebind bit 14
    private long mDirtyFlags = -1L;

    /**
     * 36 is the total number of slots, 0 to 35, that mapBindings fills from the layout's tags and
     * from sViewsWithIds.
     */
    public FragmentAnswerQyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerQyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the local field count, one per LiveData slot used by updateLiveDataRegistration
        // and onFieldChange. Each bindings index must match the slot the layout assigns to that
        // view, or a field receives the wrong view or a failed cast.
        super(bindingComponent, root, 12
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garrilix.answer.widget.TextProgressBar) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[35]
            );
        // Slot 0 is the layout's root FrameLayout, kept here because the base class has no field
        // for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on each view found by tag now that mapping is done; views in the id-only
        // slots are not touched.
        this.mboundView0.setTag(null);
        this.ivBack.setTag(null);
        this.tvPageTitle.setTag(null);
        this.answerSignIv.setTag(null);
        this.tvHowAnswer.setTag(null);
        this.tvLives.setTag(null);
        this.tvLiveTime.setTag(null);
        this.levelLayout.setTag(null);
        this.luckyPackIv.setTag(null);
        this.partTimeLayout.setTag(null);
        this.tvTxDes.setTag(null);
        this.adPassLayout.setTag(null);
        this.tvAdPassCd.setTag(null);
        this.fastPassLayout.setTag(null);
        this.tvFastPassCount.setTag(null);
        this.lotteryLayout.setTag(null);
        this.lotteryCountTv.setTag(null);
        this.tvLotteryCd.setTag(null);
        this.btnLoadAgain.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding can return it for that
        // view.
        setRootTag(root);
        // Source numbers 1 to 8 must match the cases in _internalCallbackOnClick, because the
        // number stored in a view's listener decides which handler its click reaches.
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        mCallback3 = new unnamed.ClickDispatcher(this, 3);
        mCallback4 = new unnamed.ClickDispatcher(this, 4);
        mCallback5 = new unnamed.ClickDispatcher(this, 5);
        mCallback6 = new unnamed.ClickDispatcher(this, 6);
        mCallback7 = new unnamed.ClickDispatcher(this, 7);
        mCallback8 = new unnamed.ClickDispatcher(this, 8);
        // Construction ends by requesting a full rebind, so every view is filled on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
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
        if (BR.click == variableId) {
            setClick((com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1000, but no block in executeBindings tests that bit. Clicks read mClick at the
     * moment they happen, so a new target takes effect without rewriting any view.
     */
    public void setClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Bit 0x2000 is in all twelve masks, so a new view model makes the next pass re-fetch and
     * re-register all twelve LiveData. Example: after setVm the flags hold 0x2000, 0x2000 & 0x6001
     * is non-zero, and the page title block runs.
     */
    public void setVm(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLive0(fieldId);
            case 1 :
                return onChangeLive1(fieldId);
            case 2 :
                return onChangeLive2(fieldId);
            case 3 :
                return onChangeLive3(fieldId);
            case 4 :
                return onChangeLive4(fieldId);
            case 5 :
                return onChangeLive5(fieldId);
            case 6 :
                return onChangeLive6(fieldId);
            case 7 :
                return onChangeLive7(fieldId);
            case 8 :
                return onChangeLive8(fieldId);
            case 9 :
                return onChangeLive9(fieldId);
            case 10 :
                return onChangeLive10(fieldId);
            case 11 :
                return onChangeLive11(fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id reported for a whole LiveData value change, counts as a change; any
     * other fieldId returns false. Slot n sets bit 1 << n, here 0x1.
     */
    private boolean onChangeLive0(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLive1(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLive2(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLive3(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLive4(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLive5(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLive6(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLive7(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLive8(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLive9(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLive10(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 maps to 0x800, the highest LiveData bit, just below the click bit 0x1000.
     */
    private boolean onChangeLive11(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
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
            mDirtyFlags = 0;
        }
        com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment click = mClick;
        com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel vm = mVm;
        androidx.lifecycle.LiveData<?> live0 = null;
        Object live0Value = null;
        // Each slot block runs when its own bit, 0x2000 or 0x4000 is set: for slot 0 the mask
        // 0x6001 covers bits 0, 13 and 14.
        if ((dirtyFlags & 0x6001L) != 0) {
                if (vm != null) {
                    live0 = vm.getPageTitle();
                }
                // Runs even when vm is null and then passes null, so the observer on the previous
                // view model's LiveData is dropped rather than left active.
                updateLiveDataRegistration(0, live0);
                if (live0 != null) {
                    // getValue can be null before the LiveData is first set; the writers below
                    // turn that into null text or GONE.
                    live0Value = live0.getValue();
                }
        }
        androidx.lifecycle.LiveData<?> live1 = null;
        Object live1Value = null;
        if ((dirtyFlags & 0x6002L) != 0) {
                if (vm != null) {
                    live1 = vm.getTip();
                }
                updateLiveDataRegistration(1, live1);
                if (live1 != null) {
                    live1Value = live1.getValue();
                }
        }
        androidx.lifecycle.LiveData<?> live2 = null;
        Object live2Value = null;
        if ((dirtyFlags & 0x6004L) != 0) {
                if (vm != null) {
                    live2 = vm.getHint();
                }
                updateLiveDataRegistration(2, live2);
                if (live2 != null) {
                    live2Value = live2.getValue();
                }
        }
        androidx.lifecycle.LiveData<?> live3 = null;
        Object live3Value = null;
        if ((dirtyFlags & 0x6008L) != 0) {
                if (vm != null) {
                    // Slot 3's value is cast to Boolean further down, so the LiveData from
                    // getLoading must hold a Boolean or null.
                    live3 = vm.getLoading();
                }
                updateLiveDataRegistration(3, live3);
                if (live3 != null) {
                    live3Value = live3.getValue();
                }
        }
        androidx.lifecycle.LiveData<?> live4 = null;
        Object live4Value = null;
        if ((dirtyFlags & 0x6010L) != 0) {
                if (vm != null) {
                    live4 = vm.getVisible();
                }
                updateLiveDataRegistration(4, live4);
                if (live4 != null) {
                    live4Value = live4.getValue();
                }
        }
        androidx.lifecycle.LiveData<?> live5 = null;
        Object live5Value = null;
        if ((dirtyFlags & 0x6020L) != 0) {
                if (vm != null) {
                    live5 = vm.getEnabled();
                }
                updateLiveDataRegistration(5, live5);
                if (live5 != null) {
                    live5Value = live5.getValue();
                }
        }
        androidx.lifecycle.LiveData<?> live6 = null;
        Object live6Value = null;
        if ((dirtyFlags & 0x6040L) != 0) {
                if (vm != null) {
                    live6 = vm.getContent();
                }
                updateLiveDataRegistration(6, live6);
                if (live6 != null) {
                    live6Value = live6.getValue();
                }
        }
        androidx.lifecycle.LiveData<?> live7 = null;
        Object live7Value = null;
        if ((dirtyFlags & 0x6080L) != 0) {
                if (vm != null) {
                    live7 = vm.getTitle();
                }
                updateLiveDataRegistration(7, live7);
                if (live7 != null) {
                    live7Value = live7.getValue();
                }
        }
        androidx.lifecycle.LiveData<?> live8 = null;
        Object live8Value = null;
        if ((dirtyFlags & 0x6100L) != 0) {
                if (vm != null) {
                    live8 = vm.getChecked();
                }
                updateLiveDataRegistration(8, live8);
                if (live8 != null) {
                    live8Value = live8.getValue();
                }
        }
        androidx.lifecycle.LiveData<?> live9 = null;
        Object live9Value = null;
        if ((dirtyFlags & 0x6200L) != 0) {
                if (vm != null) {
                    live9 = vm.getAnswerText();
                }
                updateLiveDataRegistration(9, live9);
                if (live9 != null) {
                    live9Value = live9.getValue();
                }
        }
        androidx.lifecycle.LiveData<?> live10 = null;
        Object live10Value = null;
        if ((dirtyFlags & 0x6400L) != 0) {
                if (vm != null) {
                    live10 = vm.getDescription();
                }
                updateLiveDataRegistration(10, live10);
                // Slot 10's value later becomes the text of lotteryCountTv.
                if (live10 != null) {
                    live10Value = live10.getValue();
                }
        }
        androidx.lifecycle.LiveData<?> live11 = null;
        Object live11Value = null;
        if ((dirtyFlags & 0x6800L) != 0) {
                if (vm != null) {
                    live11 = vm.getNotice();
                }
                updateLiveDataRegistration(11, live11);
                if (live11 != null) {
                    live11Value = live11.getValue();
                }
        }
        // Views are written only after all twelve values are read, each under the same mask as the
        // block that read it, so no value is written for a slot that wasn't read in this pass.
        if ((dirtyFlags & 0x6001L) != 0) {
            // A null value stays null rather than becoming the text "null"; any other value goes
            // through String.valueOf. Example: an Integer 3 becomes "3".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPageTitle, live0Value == null ? null : String.valueOf(live0Value));
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLives, live1Value == null ? null : String.valueOf(live1Value));
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // tvLiveTime takes its text from slot 2 and, just below, its visibility from slot 3,
            // so the two update independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveTime, live2Value == null ? null : String.valueOf(live2Value));
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // safeUnbox turns null into false, so an unset value hides the view with GONE rather
            // than INVISIBLE.
            this.tvLiveTime.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) live3Value) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.levelLayout.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) live4Value) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.partTimeLayout.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) live5Value) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTxDes, live6Value == null ? null : String.valueOf(live6Value));
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdPassCd, live7Value == null ? null : String.valueOf(live7Value));
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // fastPassLayout is shown or hidden by slot 8 and is also a click target; while GONE
            // it receives no clicks.
            this.fastPassLayout.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) live8Value) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFastPassCount, live9Value == null ? null : String.valueOf(live9Value));
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lotteryCountTv, live10Value == null ? null : String.valueOf(live10Value));
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLotteryCd, live11Value == null ? null : String.valueOf(live11Value));
        }
        // Listeners are fixed objects, so they are attached only on a full rebind: the first pass,
        // where the initial -1L includes 0x4000, and after invalidateAll.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.answerSignIv.setOnClickListener(mCallback2);
            this.tvHowAnswer.setOnClickListener(mCallback3);
            this.luckyPackIv.setOnClickListener(mCallback4);
            this.adPassLayout.setOnClickListener(mCallback5);
            this.fastPassLayout.setOnClickListener(mCallback6);
            this.lotteryLayout.setOnClickListener(mCallback7);
            this.btnLoadAgain.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment click = mClick;
        com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel vm = mVm;
        switch(sourceId) {
            case 1: {
                // Each case checks for null because the listeners are attached on the first pass,
                // before setClick may have been called; with no target a click does nothing.
                if (click != null) {
                    click.onBackClick();
                }
                break;
            }
            case 2: {
                if (click != null) {
                    click.onSignInClick();
                }
                break;
            }
            case 3: {
                if (click != null) {
                    click.onHowAnswerClick();
                }
                break;
            }
            case 4: {
                if (click != null) {
                    click.clickLuckPacket();
                }
                break;
            }
            case 5: {
                if (click != null) {
                    click.onAdPassClick();
                }
                break;
            }
            case 6: {
                if (click != null) {
                    // Source 6 belongs to fastPassLayout and is handled by checkQuickPass.
                    click.checkQuickPass();
                }
                break;
            }
            case 7: {
                if (click != null) {
                    click.onLotteryClick();
                }
                break;
            }
            case 8: {
                if (click != null) {
                    // Source 8 belongs to btnLoadAgain.
                    click.onLoadAgainClick();
                }
                break;
            }
        }
    }
}
