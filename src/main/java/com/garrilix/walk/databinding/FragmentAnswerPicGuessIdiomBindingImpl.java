/*
 * Binds the guess-the-idiom answer screen's views to an AnswerPicGuessIdiomViewModel and routes
 * its clicks to an AnswerPicGuessIdiomFragment.ClickHandler. Setting the view model, a change in
 * any of its fourteen LiveData values, or a full invalidation each sets a bit in mDirtyFlags and
 * requests a rebind. The later executeBindings pass then rereads only the values whose bits are
 * set and writes text, visibility, progress and the question image to the matching views. Eight
 * click wrappers, each created with a numeric id, call back into _internalCallbackOnClick, which
 * maps that id to a handler method. The included layout_top_reward binding is kept in step through
 * invalidation, pending checks, lifecycle owner and each binding pass.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.BR;

/**
 * Implementing ClickListener lets all eight unnamed.OnClickWrapper listeners call back into this
 * one object, each passing the id it was built with, so a single switch in
 * _internalCallbackOnClick decides the action.
 */
public class FragmentAnswerPicGuessIdiomBindingImpl extends FragmentAnswerPicGuessIdiomBinding implements unnamed.OnClickWrapper.ClickListener {

    /**
     * Describes the one include in the layout: layout_top_reward under root index 0, whose binding
     * object mapBindings stores in slot 19 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no bound expression to slots 20 to 37, so mapBindings still
     * places them in the bindings array and the base class gets references to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 38 must match the count passed to mapBindings in the public constructor.
        // Slot 0 is the root, 1 to 18 are views with bindings, 19 is the include and 20 to 37 come
        // from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        // Slot 19 receives a LayoutTopRewardBinding rather than a View, which is why the
        // constructor casts bindings[19] to that type.
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_reward"},
            new int[] {19},
            new int[] {com.garrilix.walk.R.layout.layout_top_reward});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.walk.R.id.flTranslucent, 20);
        sViewsWithIds.put(com.garrilix.walk.R.id.appCompatImageView, 21);
        sViewsWithIds.put(com.garrilix.walk.R.id.frameLayout, 22);
        sViewsWithIds.put(com.garrilix.walk.R.id.ivRedPaper, 23);
        sViewsWithIds.put(com.garrilix.walk.R.id.scl_tip_info, 24);
        sViewsWithIds.put(com.garrilix.walk.R.id.linearLayoutCompat3, 25);
        sViewsWithIds.put(com.garrilix.walk.R.id.appCompatImageView4, 26);
        sViewsWithIds.put(com.garrilix.walk.R.id.tv_add, 27);
        sViewsWithIds.put(com.garrilix.walk.R.id.iv_guess_exp, 28);
        sViewsWithIds.put(com.garrilix.walk.R.id.barrier_scl_tip_info_top, 29);
        sViewsWithIds.put(com.garrilix.walk.R.id.iv_guess, 30);
        sViewsWithIds.put(com.garrilix.walk.R.id.llRedPaper, 31);
        sViewsWithIds.put(com.garrilix.walk.R.id.iv_question_bg, 32);
        sViewsWithIds.put(com.garrilix.walk.R.id.rvIdiom, 33);
        sViewsWithIds.put(com.garrilix.walk.R.id.vRedPaper, 34);
        sViewsWithIds.put(com.garrilix.walk.R.id.llTips, 35);
        sViewsWithIds.put(com.garrilix.walk.R.id.rvAnswer, 36);
        sViewsWithIds.put(com.garrilix.walk.R.id.guideline, 37);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views the expressions update that the base class does not expose, taken from fixed slots of
     * the bindings array in the constructor: root 0, and 2, 3, 13, 14, 15, 16 and 18.
     */
    @NonNull
    private final com.hjq.shape.layout.ShapeLinearLayout mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView14;
    @NonNull
    private final com.hjq.shape.layout.ShapeLinearLayout mboundView15;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView16;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView18;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * The mCallback fields hold one click listener per clickable view, created once in the
     * constructor with ids 1 to 8. They are attached in executeBindings only when the
     * full-invalidation bit 0x20000 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root view tree once and fills a 38-slot array, using view tags,
     * sIncludes and sViewsWithIds, before the private constructor hands the entries on to the base
     * class.
     */
    public FragmentAnswerPicGuessIdiomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The 15 passed to super is the number of observable local fields, matching ids 0 to 14 in
     * onFieldChange. The casts must follow the order of the base class constructor parameters,
     * because each slot lands in a fixed base-class field.
     */
    private FragmentAnswerPicGuessIdiomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.constraintlayout.widget.Barrier) bindings[29]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.garrilix.walk.databinding.LayoutTopRewardBinding) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[24]
            , (com.hjq.shape.view.ShapeTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (android.view.View) bindings[34]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the view's
        // tag is free for other use once the lookup is done.
        this.flClose.setTag(null);
        this.flWatchAd.setTag(null);
        this.flSkip.setTag(null);
        this.flHint.setTag(null);
        this.flRevive.setTag(null);
        this.flReward.setTag(null);
        this.tvTitle.setTag(null);
        // Records layoutTopReward as a contained binding. Its pending work is then driven from
        // here through invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindingsOn.
        setContainedBinding(this.layoutTopReward);
        // Slot 0 is the root ConstraintLayout itself, cleared of its tag like the other bound
        // views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (com.hjq.shape.view.ShapeTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (com.hjq.shape.view.ShapeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.sdvQuestionPic.setTag(null);
        this.tlIdiomProgress.setTag(null);
        this.tvGuessCount.setTag(null);
        this.tvProgress.setTag(null);
        // Tags the root view with this binding, so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new unnamed.OnClickWrapper(this, 7);
        // The ids given to each wrapper are the sourceId values that _internalCallbackOnClick
        // switches on. For example, mCallback1 with id 1 is later set on flClose and ends in
        // onCloseClick.
        mCallback3 = new unnamed.OnClickWrapper(this, 3);
        mCallback8 = new unnamed.OnClickWrapper(this, 8);
        mCallback1 = new unnamed.OnClickWrapper(this, 1);
        mCallback5 = new unnamed.OnClickWrapper(this, 5);
        mCallback4 = new unnamed.OnClickWrapper(this, 4);
        mCallback6 = new unnamed.OnClickWrapper(this, 6);
        mCallback2 = new unnamed.OnClickWrapper(this, 2);
        // Runs after every field and listener is assigned, so the first scheduled executeBindings
        // finds the listeners it installs and all views it writes.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x20000. That bit appears in every mask tested in executeBindings,
     * so the next pass rereads all fourteen values and reattaches the click listeners whatever
     * else was pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: with dirty flags 0x20000, the test 0x20000 & 0x28002 is non-zero, so
                // the hint text is reread even though bit 0x2 itself is clear.
                mDirtyFlags = 0x20000L;
        }
        layoutTopReward.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit set or the include still has work queued.
     * Only when both are clear does it report nothing pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's own state is checked, since its changes are not reflected in mDirtyFlags
        // here.
        if (layoutTopReward.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Lets variables be set by their BR id. It accepts only BR.viewModel and BR.handler, and the
     * cast will throw ClassCastException if the value has another type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.walk.home.viewmodel.AnswerPicGuessIdiomViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.garrilix.walk.home.fragment.AnswerPicGuessIdiomFragment.ClickHandler) variable);
        }
        else {
            // An id this layout does not declare leaves every field untouched and returns false,
            // so the caller can tell the variable was not set.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x8000, which is part of every one of the fourteen per-value masks, so the next
     * pass rereads and re-registers every LiveData of the new model. Passing null leaves every
     * value at its default, null text and false or zero.
     */
    @Override
    public void setViewModel(@Nullable com.garrilix.walk.home.viewmodel.AnswerPicGuessIdiomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x8000 & 0x28040 is non-zero, so after a new view model is set the question
            // image is loaded again from its answerText.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls in a row are handled in a single pass.
        super.requestRebind();
    }
    /**
     * Stores the click handler and marks bit 0x10000 for the rebind.
     */
    @Override
    public void setHandler(@Nullable com.garrilix.walk.home.fragment.AnswerPicGuessIdiomFragment.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x10000 is tested by none of the masks in executeBindings. A new handler still
            // takes effect at once because _internalCallbackOnClick reads mHandler at click time.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Forwarding the owner keeps the include's LiveData observers tied to the same lifecycle as
     * this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTopReward.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each observed value uses a local field id n that maps to dirty bit 1 << n. For example, id 6
     * (answer text) maps to 0x40. An id outside 0 to 14 falls through and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopRewardBinding((com.garrilix.walk.databinding.LayoutTopRewardBinding) object, fieldId);
            case 1 :
                return onChangeModelHintText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelProgressCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelShowImage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelProgressValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelAnswerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelShowReward((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeModelShowTips((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeModelShowRedPaper((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeModelRewardCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeModelGuessCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeModelIdiomText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeModelFlagPending((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Returning false reports the change as unhandled, so no rebind is requested for it.
        return false;
    }
    /**
     * Marks bit 0x1 for the include and only reacts to whole-object notifications. Any other field
     * id returns false.
     */
    private boolean onChangeTopRewardBinding(com.garrilix.walk.databinding.LayoutTopRewardBinding TopRewardBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested with mask 0x28002 in executeBindings, which rereads the hint and writes it
     * to mboundView2.
     */
    private boolean onChangeModelHintText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, mask 0x28004: rereads the progress count into mboundView18's text and visibility.
     */
    private boolean onChangeModelProgressCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelProgressCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, mask 0x28008: rereads the show-image flag that sets flSkip's visibility.
     */
    private boolean onChangeModelShowImage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, mask 0x28010: rereads the value passed to tlIdiomProgress.setProgress.
     */
    private boolean onChangeModelProgressValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelProgressValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, mask 0x28020: rereads the show-loading flag that sets flReward's visibility.
     */
    private boolean onChangeModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40, mask 0x28040: rereads answerText and reloads the image in sdvQuestionPic.
     */
    private boolean onChangeModelAnswerText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAnswerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80, mask 0x28080: rereads the show-reward flag that sets mboundView14's visibility.
     */
    private boolean onChangeModelShowReward(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowReward, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100, mask 0x28100: rereads the show-tips flag that sets flHint's visibility.
     */
    private boolean onChangeModelShowTips(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200, mask 0x28200: rereads the red-paper flag that sets mboundView16's visibility.
     */
    private boolean onChangeModelShowRedPaper(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowRedPaper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400, mask 0x28400: rereads the reward count, which drives tvProgress's text and
     * visibility and flWatchAd's visibility.
     */
    private boolean onChangeModelRewardCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelRewardCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800, mask 0x28800: rereads the guess count into tvGuessCount's text and visibility.
     */
    private boolean onChangeModelGuessCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGuessCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000, mask 0x29000: rereads the idiom text shown in tvTitle.
     */
    private boolean onChangeModelIdiomText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelIdiomText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000, mask 0x2a000: rereads the flag that shows or hides flRevive.
     */
    private boolean onChangeModelFlagPending(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelFlagPending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000, mask 0x2c000: rereads the title text shown in mboundView3.
     */
    private boolean onChangeModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each value is computed in a first block and written in a second. Both blocks use the same
     * mask, so a local left at its default is never written to a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so one pass uses a single model even if
        // setViewModel runs meanwhile.
        com.garrilix.walk.home.viewmodel.AnswerPicGuessIdiomViewModel viewModel = mViewModel;
        // These defaults are what views receive when the view model or a LiveData is null. Text
        // becomes null, and visibility flags unbox to false and so become GONE.
        java.lang.String hintText = null;
        java.lang.String progressCountText = null;
        int progressCountVisibility = 0;
        int skipVisibility = 0;
        int progressValue = 0;
        int rewardVisibility = 0;
        java.lang.String answerText = null;
        int showRewardVisibility = 0;
        int tipsVisibility = 0;
        int redPaperVisibility = 0;
        java.lang.String rewardCountText = null;
        int rewardCountVisibility = 0;
        int watchAdVisibility = 0;
        java.lang.String guessCountText = null;
        int guessCountVisibility = 0;
        java.lang.String idiomText = null;
        int flagPendingVisibility = 0;
        java.lang.String titleText = null;

        // the extra flag bits below only record which branch was taken
        if ((dirtyFlags & 0x2fffeL) != 0) {

            if ((dirtyFlags & 0x28002L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelHintText = null;
                if (viewModel != null) {
                    viewModelHintText = viewModel.getHintText();
                }
                // Moves observer slot 1 onto the current LiveData, dropping any earlier one. A
                // null argument, as when there is no view model, leaves the slot unobserved.
                updateLiveDataRegistration(1, viewModelHintText);
                if (viewModelHintText != null) {
                    hintText = viewModelHintText.getValue();
                }
            }
            if ((dirtyFlags & 0x28004L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgressCount = null;
                java.lang.Integer progressCount = null;
                if (viewModel != null) {
                    viewModelProgressCount = viewModel.getProgressCount();
                }
                updateLiveDataRegistration(2, viewModelProgressCount);
                if (viewModelProgressCount != null) {
                    progressCount = viewModelProgressCount.getValue();
                }
                // A null count gives null text, not "0".
                progressCountText = progressCount != null ? progressCount.toString() : null;
                // safeUnbox turns null into 0. Example: a count of 2 gives text "2" and VISIBLE,
                // while 0 or null gives GONE.
                boolean hasProgressCount = safeUnbox(progressCount) > 0;
                if ((dirtyFlags & 0x28004L) != 0) {
                    if (hasProgressCount) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                progressCountVisibility = hasProgressCount ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x28008L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowImage = null;
                if (viewModel != null) {
                    viewModelShowImage = viewModel.getShowImage();
                }
                updateLiveDataRegistration(3, viewModelShowImage);
                // A missing LiveData or a null value unboxes to false, which hides flSkip.
                boolean showImage = safeUnbox(viewModelShowImage != null ? viewModelShowImage.getValue() : null);
                if ((dirtyFlags & 0x28008L) != 0) {
                    if (showImage) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                skipVisibility = showImage ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x28010L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgressValue = null;
                if (viewModel != null) {
                    viewModelProgressValue = viewModel.getProgressValue();
                }
                updateLiveDataRegistration(4, viewModelProgressValue);
                // A null progress value unboxes to 0, so the bar is reset to empty.
                progressValue = safeUnbox(viewModelProgressValue != null ? viewModelProgressValue.getValue() : null);
            }
            if ((dirtyFlags & 0x28020L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLoading = null;
                if (viewModel != null) {
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                updateLiveDataRegistration(5, viewModelShowLoading);
                boolean showLoading = safeUnbox(viewModelShowLoading != null ? viewModelShowLoading.getValue() : null);
                if ((dirtyFlags & 0x28020L) != 0) {
                    if (showLoading) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // The show-loading flag controls flReward's visibility. False or null gives GONE.
                rewardVisibility = showLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x28040L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelAnswerText = null;
                if (viewModel != null) {
                    viewModelAnswerText = viewModel.getAnswerText();
                }
                updateLiveDataRegistration(6, viewModelAnswerText);
                if (viewModelAnswerText != null) {
                    answerText = viewModelAnswerText.getValue();
                }
            }
            if ((dirtyFlags & 0x28080L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowReward = null;
                if (viewModel != null) {
                    viewModelShowReward = viewModel.getShowReward();
                }
                updateLiveDataRegistration(7, viewModelShowReward);
                boolean showReward = safeUnbox(viewModelShowReward != null ? viewModelShowReward.getValue() : null);
                if ((dirtyFlags & 0x28080L) != 0) {
                    if (showReward) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // Only true shows mboundView14. False or null gives GONE.
                showRewardVisibility = showReward ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x28100L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowTips = null;
                if (viewModel != null) {
                    viewModelShowTips = viewModel.getShowTips();
                }
                updateLiveDataRegistration(8, viewModelShowTips);
                boolean showTips = safeUnbox(viewModelShowTips != null ? viewModelShowTips.getValue() : null);
                if ((dirtyFlags & 0x28100L) != 0) {
                    if (showTips) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                // Only true shows flHint. False or null gives GONE.
                tipsVisibility = showTips ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x28200L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowRedPaper = null;
                if (viewModel != null) {
                    viewModelShowRedPaper = viewModel.getShowRedPaper();
                }
                updateLiveDataRegistration(9, viewModelShowRedPaper);
                boolean showRedPaper = safeUnbox(viewModelShowRedPaper != null ? viewModelShowRedPaper.getValue() : null);
                if ((dirtyFlags & 0x28200L) != 0) {
                    if (showRedPaper) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // Only true shows mboundView16. False or null gives GONE.
                redPaperVisibility = showRedPaper ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x28400L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelRewardCount = null;
                java.lang.Integer rewardCount = null;
                if (viewModel != null) {
                    viewModelRewardCount = viewModel.getRewardCount();
                }
                updateLiveDataRegistration(10, viewModelRewardCount);
                if (viewModelRewardCount != null) {
                    rewardCount = viewModelRewardCount.getValue();
                }
                // The boxed value is kept for the text, so null yields null text while the unboxed
                // 0 still drives visibility.
                int rewardCountValue = safeUnbox(rewardCount);
                if (rewardCount != null) {
                    rewardCountText = rewardCount.toString();
                }
                boolean hasRewardCount = rewardCountValue > 0;
                if ((dirtyFlags & 0x28400L) != 0) {
                    if (hasRewardCount) {
                        dirtyFlags |= 0x80000L | 0x800000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x400000L;
                    }
                }
                // One test drives two views differently. For example, a count of 3 shows "3" with
                // both views VISIBLE. A count of 0 makes tvProgress GONE but flWatchAd only
                // INVISIBLE, so it keeps its space in the layout.
                rewardCountVisibility = hasRewardCount ? View.VISIBLE : View.GONE;
                watchAdVisibility = hasRewardCount ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x28800L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelGuessCount = null;
                java.lang.Integer guessCount = null;
                if (viewModel != null) {
                    viewModelGuessCount = viewModel.getGuessCount();
                }
                updateLiveDataRegistration(11, viewModelGuessCount);
                if (viewModelGuessCount != null) {
                    guessCount = viewModelGuessCount.getValue();
                }
                if (guessCount != null) {
                    guessCountText = guessCount.toString();
                }
                // A guess count of 0 or null hides tvGuessCount with GONE, and any positive count
                // shows it.
                boolean hasGuessCount = safeUnbox(guessCount) > 0;
                if ((dirtyFlags & 0x28800L) != 0) {
                    if (hasGuessCount) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                guessCountVisibility = hasGuessCount ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x29000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelIdiomText = null;
                if (viewModel != null) {
                    viewModelIdiomText = viewModel.getIdiomText();
                }
                updateLiveDataRegistration(12, viewModelIdiomText);
                if (viewModelIdiomText != null) {
                    idiomText = viewModelIdiomText.getValue();
                }
            }
            if ((dirtyFlags & 0x2a000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFlagPending = null;
                if (viewModel != null) {
                    viewModelFlagPending = viewModel.getFlagPending();
                }
                updateLiveDataRegistration(13, viewModelFlagPending);
                boolean flagPending = safeUnbox(viewModelFlagPending != null ? viewModelFlagPending.getValue() : null);
                if ((dirtyFlags & 0x2a000L) != 0) {
                    if (flagPending) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // When the flag is true, the local keeps its default of 0, which is View.VISIBLE.
                // False or null gives GONE.
                if (!flagPending) {
                    flagPendingVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x2c000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitleText();
                }
                updateLiveDataRegistration(14, viewModelTitleText);
                if (viewModelTitleText != null) {
                    titleText = viewModelTitleText.getValue();
                }
            }
        }
        // Click listeners are attached only on a full invalidation. Changes to values or to the
        // view model do not reattach them.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.flClose.setOnClickListener(mCallback1);
            this.flWatchAd.setOnClickListener(mCallback2);
            this.flSkip.setOnClickListener(mCallback3);
            this.flHint.setOnClickListener(mCallback4);
            this.flRevive.setOnClickListener(mCallback5);
            this.flReward.setOnClickListener(mCallback6);
            this.mboundView13.setOnClickListener(mCallback7);
            this.mboundView15.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x28400L) != 0) {
            this.flWatchAd.setVisibility(watchAdVisibility);
            // tvProgress shows the reward count, and its visibility comes from the same
            // positive-count test.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, rewardCountText);
            this.tvProgress.setVisibility(rewardCountVisibility);
        }
        if ((dirtyFlags & 0x28008L) != 0) {
            this.flSkip.setVisibility(skipVisibility);
        }
        if ((dirtyFlags & 0x28100L) != 0) {
            this.flHint.setVisibility(tipsVisibility);
        }
        if ((dirtyFlags & 0x2a000L) != 0) {
            // flRevive shows only while the pending flag is true.
            this.flRevive.setVisibility(flagPendingVisibility);
        }
        if ((dirtyFlags & 0x28020L) != 0) {
            this.flReward.setVisibility(rewardVisibility);
        }
        if ((dirtyFlags & 0x29000L) != 0) {
            // tvTitle receives the idiom text, while the separate title value goes to mboundView3
            // below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, idiomText);
        }
        if ((dirtyFlags & 0x28080L) != 0) {
            this.mboundView14.setVisibility(showRewardVisibility);
        }
        if ((dirtyFlags & 0x28200L) != 0) {
            this.mboundView16.setVisibility(redPaperVisibility);
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, progressCountText);
            this.mboundView18.setVisibility(progressCountVisibility);
        }
        if ((dirtyFlags & 0x28002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, hintText);
        }
        if ((dirtyFlags & 0x2c000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, titleText);
        }
        if ((dirtyFlags & 0x28040L) != 0) {
            android.widget.ImageView questionPic = this.sdvQuestionPic;
            // Passes answerText and a default drawable, built from the image view's context, to
            // unnamed.ImageBindingAdapters.loadImage. A null answerText is passed unchanged.
            unnamed.ImageBindingAdapters.loadImage(questionPic, answerText, androidx.appcompat.content.res.AppCompatResources.getDrawable(questionPic.getContext(), com.garrilix.walk.R.drawable.bg_pic_default_f9f2e3));
        }
        if ((dirtyFlags & 0x28010L) != 0) {
            // progressValue is 0 whenever the LiveData or its value is null.
            this.tlIdiomProgress.setProgress(progressValue);
        }
        if ((dirtyFlags & 0x28800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuessCount, guessCountText);
            this.tvGuessCount.setVisibility(guessCountVisibility);
        }
        // Runs on every pass, whatever the dirty bits, so the include's own queued changes are
        // applied along with this binding's.
        executeBindingsOn(layoutTopReward);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.garrilix.walk.home.fragment.AnswerPicGuessIdiomFragment.ClickHandler handler = mHandler;



        // sourceId is the id given to the wrapper in the constructor. Ids 1 and 7 to 8 map to
        // distinct handler methods, and ids 2 to 6 all call onWatchAdClick. With no handler set, a
        // click does nothing.
        switch(sourceId) {
            // Id 7 comes from mCallback7 on mboundView13 and calls onTipClick.
            case 7: {
                // localized boolean for handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onTipClick();
                }
                break;
            }
            // Id 3 comes from mCallback3 on flSkip and calls onWatchAdClick.
            case 3: {
                // localized boolean for handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onWatchAdClick();
                }
                break;
            }
            // Id 8 comes from mCallback8 on mboundView15 and calls onRedPaperTipClick.
            case 8: {
                // localized boolean for handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onRedPaperTipClick();
                }
                break;
            }
            // Id 1 comes from mCallback1 on flClose and calls onCloseClick.
            case 1: {
                // localized boolean for handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onCloseClick();
                }
                break;
            }
            // Id 5 comes from mCallback5 on flRevive and calls onWatchAdClick.
            case 5: {
                // localized boolean for handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onWatchAdClick();
                }
                break;
            }
            // Id 4 comes from mCallback4 on flHint and calls onWatchAdClick.
            case 4: {
                // localized boolean for handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onWatchAdClick();
                }
                break;
            }
            // Id 6 comes from mCallback6 on flReward and calls onWatchAdClick.
            case 6: {
                // localized boolean for handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onWatchAdClick();
                }
                break;
            }
            // Id 2 comes from mCallback2 on flWatchAd and calls onWatchAdClick.
            case 2: {
                // localized boolean for handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onWatchAdClick();
                }
                break;
            }
        }
    }
}
