/*
 * Wires the charge-item layout's 58 id-bearing views into the binding's typed fields and runs the
 * data-binding dirty-flag cycle without binding any data. The static table maps each view id to a
 * slot in a bindings array. The public constructor has mapBindings fill a 59-slot array from the
 * root view, and the private constructor passes those slots to the superclass by position, keeps
 * slot 0 as the root layout and schedules a first rebind. After that, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one flag, because there is no
 * variable or observable field to bind.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public class MainChargeItemLayoutBindingImpl extends MainChargeItemLayoutBinding  {

    /**
     * No included layouts are described, so mapBindings gets no include information for this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array; each slot number must be
     * unique and below the 59 slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Each slot here is read back by index in the private constructor; for example
        // R.id.battery_view goes to slot 4, and bindings[4] is the value cast to HomeBatteryView,
        // so renumbering an entry means changing the matching cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_user_info_lay, 1);
        sViewsWithIds.put(R.id.guideline1, 2);
        sViewsWithIds.put(R.id.step_lay, 3);
        sViewsWithIds.put(R.id.battery_view, 4);
        sViewsWithIds.put(R.id.coinFlowEffectView, 5);
        sViewsWithIds.put(R.id.guideline3, 6);
        sViewsWithIds.put(R.id.guideline4, 7);
        sViewsWithIds.put(R.id.task_lay_left_top, 8);
        sViewsWithIds.put(R.id.task_gold_left_top, 9);
        sViewsWithIds.put(R.id.task_gold_left_top_tag, 10);
        sViewsWithIds.put(R.id.guide_3_left_top_position, 11);
        sViewsWithIds.put(R.id.task_name_left_top, 12);
        sViewsWithIds.put(R.id.task_lay_left_bottom, 13);
        sViewsWithIds.put(R.id.guide_3_left_bottom_position, 14);
        sViewsWithIds.put(R.id.task_gold_left_bottom, 15);
        sViewsWithIds.put(R.id.task_gold_left_bottom_tag, 16);
        sViewsWithIds.put(R.id.task_name_left_bottom, 17);
        sViewsWithIds.put(R.id.task_lay_right_top, 18);
        sViewsWithIds.put(R.id.guide_3_right_top_position, 19);
        sViewsWithIds.put(R.id.task_gold_right_top, 20);
        sViewsWithIds.put(R.id.task_gold_right_top_tag, 21);
        sViewsWithIds.put(R.id.task_name_right_top, 22);
        sViewsWithIds.put(R.id.task_lay_right_bottom, 23);
        sViewsWithIds.put(R.id.guide_4_right_top_position, 24);
        sViewsWithIds.put(R.id.task_gold_right_bottom, 25);
        sViewsWithIds.put(R.id.task_gold_right_bottom_tag, 26);
        sViewsWithIds.put(R.id.task_name_right_bottom, 27);
        sViewsWithIds.put(R.id.count_down_lay_1, 28);
        sViewsWithIds.put(R.id.count_down_img_1, 29);
        sViewsWithIds.put(R.id.count_down_view_1, 30);
        sViewsWithIds.put(R.id.count_down_tips_1, 31);
        sViewsWithIds.put(R.id.clickCashRedLav, 32);
        sViewsWithIds.put(R.id.clickCashRedTipsTv, 33);
        sViewsWithIds.put(R.id.guideline2, 34);
        sViewsWithIds.put(R.id.clickGetGoldLay, 35);
        sViewsWithIds.put(R.id.guide_1_position, 36);
        sViewsWithIds.put(R.id.clickGetGoldTv, 37);
        sViewsWithIds.put(R.id.clickGetGoldTv2, 38);
        sViewsWithIds.put(R.id.clickGetGoldShouZhiTv, 39);
        sViewsWithIds.put(R.id.iv_disable_charge_get_gold, 40);
        sViewsWithIds.put(R.id.unClickGetGoldTv, 41);
        sViewsWithIds.put(R.id.chargeGoldHintTextView, 42);
        sViewsWithIds.put(R.id.chargeGoldAnimationTv, 43);
        sViewsWithIds.put(R.id.stepClickGetGoldBtn, 44);
        sViewsWithIds.put(R.id.chb_img, 45);
        sViewsWithIds.put(R.id.qd_img, 46);
        sViewsWithIds.put(R.id.charge_img, 47);
        sViewsWithIds.put(R.id.uidTv, 48);
        sViewsWithIds.put(R.id.top_bar_lay, 49);
        sViewsWithIds.put(R.id.withdraw_lay, 50);
        sViewsWithIds.put(R.id.guide_2_position, 51);
        sViewsWithIds.put(R.id.goldCoinIv, 52);
        sViewsWithIds.put(R.id.userGoldTv, 53);
        sViewsWithIds.put(R.id.withdrawTv, 54);
        sViewsWithIds.put(R.id.helpTv, 55);
        sViewsWithIds.put(R.id.feedback_tv, 56);
        sViewsWithIds.put(R.id.cl_main, 57);
        sViewsWithIds.put(R.id.vf_app_flow, 58);
    }

    public MainChargeItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 59 is slot 0 for the root plus the 58 ids in the table; the count must exceed the
        // highest table index, 58, or that slot has no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass constructor's parameter order, not slot order, so slot
     * 4 comes first and slot 57 (cl_main) sixth; the 0 passed as local field count means no
     * observable fields are tracked.
     */
    private MainChargeItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrilix.walk.home.view.HomeBatteryView) bindings[4]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (com.airbnb.lottie.LottieAnimationView) bindings[32]
            , (com.hjq.shape.view.ShapeTextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.airbnb.lottie.LottieAnimationView) bindings[39]
            , (com.airbnb.lottie.LottieAnimationView) bindings[37]
            , (com.airbnb.lottie.LottieAnimationView) bindings[38]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (cn.iwgang.countdownview.CountdownView) bindings[30]
            , (com.hjq.shape.view.ShapeTextView) bindings[56]
            , (android.widget.ImageView) bindings[52]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.LinearLayout) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (com.garrilix.common.widget.StatusBarHeightView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[53]
            , (android.widget.ViewFlipper) bindings[58]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[50]
            , (com.hjq.shape.view.ShapeTextView) bindings[54]
            );
        // Slot 0 holds the root ConstraintLayout itself, which has no entry in the id table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag registers this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and requests a rebind, so
        // one binding pass runs even though nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock is shared with hasPendingBindings and executeBindings, so a flag set
        // here cannot be lost to a clear that runs at the same time.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction mDirtyFlags is 0x1, so this reports true until
            // executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and stores nothing, because this binding has no variable field
        // to hold the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so no field change
        // ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag; no view is written because nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
