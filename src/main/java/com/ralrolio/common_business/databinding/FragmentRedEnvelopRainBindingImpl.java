/*
 * Concrete binding for fragment_red_envelop_rain that turns taps into ClickHandler calls. The
 * constructor maps 26 views into slots, keeps the root privately, creates seven ClickCallback
 * listeners that each carry an id, and calls invalidateAll. The first executeBindings pass, driven
 * by the full-invalidate bit, attaches those listeners and sizes ruleImage. After that, a tap
 * reaches onCallbackClick, which switches on the id and calls whatever handler is stored at that
 * moment. setClick and setVariable only store the handler and set the handler bit, which
 * executeBindings does not test, so they do not change the views.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrolio.common_business.R;
import com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment;

import unnamed.ClickCallback;
import unnamed.BindingAdapters;

public class FragmentRedEnvelopRainBindingImpl extends FragmentRedEnvelopRainBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 9..25. Slots 0..8 hold the root and the eight views that get a listener
        // or a size, and mapBindings finds them by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 9);
        sViewsWithIds.put(R.id.top_bg, 10);
        sViewsWithIds.put(R.id.small_bg, 11);
        sViewsWithIds.put(R.id.time_desc_tv, 12);
        sViewsWithIds.put(R.id.avatar_iv, 13);
        sViewsWithIds.put(R.id.nick_name_tv, 14);
        sViewsWithIds.put(R.id.money_left_tv, 15);
        sViewsWithIds.put(R.id.money_tv, 16);
        sViewsWithIds.put(R.id.money_desc_tv, 17);
        sViewsWithIds.put(R.id.start_tv, 18);
        sViewsWithIds.put(R.id.start_guide_anim, 19);
        sViewsWithIds.put(R.id.chance_num_tv, 20);
        sViewsWithIds.put(R.id.withdraw_times_tv, 21);
        sViewsWithIds.put(R.id.left_line, 22);
        sViewsWithIds.put(R.id.task_top_text, 23);
        sViewsWithIds.put(R.id.right_line, 24);
        sViewsWithIds.put(R.id.recycler, 25);
    }
    /**
     * The ConstraintLayout root in slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback field is created with an id one lower than its number: mCallback2 carries id 1
     * and mCallback8 carries id 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentRedEnvelopRainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover indexes 0..25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentRedEnvelopRainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional: the order must match the base constructor's parameters. For example, slot 4
        // goes to actionButton and so becomes goldTv.
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.RoundedImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[20]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[25]
            , (android.view.View) bindings[24]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate the tagged views.
        this.backImage.setTag(null);
        this.goldTv.setTag(null);
        this.guideAnimView.setTag(null);
        this.ruleImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.grabIv.setTag(null);
        this.closeImage.setTag(null);
        this.ruleButton.setTag(null);
        this.payTypeTv.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Ids 1..7 given here are the sourceIds onCallbackClick switches on. For example, a tap on
        // backImage runs mCallback2 with id 1, which calls closePage.
        mCallback7 = new ClickCallback(this, 6);
        mCallback5 = new ClickCallback(this, 4);
        mCallback3 = new ClickCallback(this, 2);
        mCallback8 = new ClickCallback(this, 7);
        mCallback6 = new ClickCallback(this, 5);
        mCallback4 = new ClickCallback(this, 3);
        mCallback2 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. 0x1 is the handler bit set by setClick.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass; until it runs, hasPendingBindings reports true.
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
        // Only the scopeFlag id is accepted; any other id returns false and leaves the handler
        // unchanged. A value for scopeFlag that is not a ClickHandler throws ClassCastException at
        // the cast, while null passes through to setClick.
        if (com.ralrolio.common_business.FlagValues.scopeFlag == variableId) {
            setClick((com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler Handler) {
        // Clicks read this field at tap time, so the new handler applies to the next tap even
        // though no listener is reattached.
        this.handler = Handler;
        synchronized(this) {
            // ORs in the handler bit so that a pending full-invalidate bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the scopeFlag property changed.
        notifyPropertyChanged(com.ralrolio.common_business.FlagValues.scopeFlag);
        // Requests a pass; with only 0x1 set, executeBindings clears the flags and changes no
        // view.
        super.requestRebind();
    }

    // Dispatches a click by the callback id given to each ClickCallback
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg) {
        // Ids map as 1 back, 2 start, 3 action, 4 withdraw, 5 rule, 6 close, 7 anim. Each case
        // reads the handler into a local once, so a concurrent setClick(null) between the check
        // and the call cannot cause a null dereference.
        switch (sourceId) {
            // From backImage, via mCallback2.
            case 1: {
                RedEnvelopRainFragment.ClickHandler clickHandler = handler;
                if (clickHandler != null) {
                    clickHandler.closePage();
                }
                break;
            }
            // From grabIv, via mCallback3.
            case 2: {
                RedEnvelopRainFragment.ClickHandler clickHandler = handler;
                if (clickHandler != null) {
                    clickHandler.onRedRainClick();
                }
                break;
            }
            // From goldTv, via mCallback4.
            case 3: {
                RedEnvelopRainFragment.ClickHandler clickHandler = handler;
                if (clickHandler != null) {
                    clickHandler.showGoldShortToast();
                }
                break;
            }
            // From payTypeTv, via mCallback5.
            case 4: {
                RedEnvelopRainFragment.ClickHandler clickHandler = handler;
                if (clickHandler != null) {
                    clickHandler.onWithdrawClick();
                }
                break;
            }
            // From ruleButton, via mCallback6.
            case 5: {
                RedEnvelopRainFragment.ClickHandler clickHandler = handler;
                if (clickHandler != null) {
                    clickHandler.openRules();
                }
                break;
            }
            // From closeImage, via mCallback7.
            case 6: {
                RedEnvelopRainFragment.ClickHandler clickHandler = handler;
                if (clickHandler != null) {
                    clickHandler.openWithdrawDetail();
                }
                break;
            }
            // From guideAnimView, via mCallback8.
            case 7: {
                RedEnvelopRainFragment.ClickHandler clickHandler = handler;
                if (clickHandler != null) {
                    clickHandler.scrollToLastTask();
                }
                break;
            }
            // Unknown ids are ignored; the constructor assigns only ids 1..7.
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields (0 is passed to the base), so field changes never mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners and the ruleImage size are applied only on full invalidation. Clearing
        // mDirtyFlags under the lock before this point means a setClick arriving meanwhile sets
        // its bit again for the next pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backImage.setOnClickListener(mCallback2);
            this.goldTv.setOnClickListener(mCallback4);
            this.guideAnimView.setOnClickListener(mCallback8);
            // Passes fixed arguments to BindingAdapters.setViewSize; because it sits in this
            // block, it runs once per full invalidation.
            BindingAdapters.setViewSize(this.ruleImage, 360, 0, 0);
            this.grabIv.setOnClickListener(mCallback3);
            this.closeImage.setOnClickListener(mCallback7);
            this.ruleButton.setOnClickListener(mCallback6);
            this.payTypeTv.setOnClickListener(mCallback5);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = -1L;
}
