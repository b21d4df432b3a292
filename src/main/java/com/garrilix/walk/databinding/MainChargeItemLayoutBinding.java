/*
 * Abstract binding for main_charge_item_layout that publishes its views as public final fields.
 * Among them are a HomeBatteryView, several Lottie animation views, a countdown view, a
 * ViewFlipper and four sets of task fields named by corner. The constructor takes the views by
 * position under names that do not match the fields, so only the assignment list shows which view
 * each field holds. The static inflate and bind overloads fill in DataBindingUtil's default
 * component and end in inflateInternal or ViewDataBinding.bind with
 * R.layout.main_charge_item_layout.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.StatusBarHeightView;
import com.garrilix.walk.R;
import com.garrilix.walk.home.view.HomeBatteryView;

public abstract class MainChargeItemLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final HomeBatteryView batteryView;
    @NonNull
    public final TextView chargeGoldAnimationTv;
    @NonNull
    public final TextView chargeCoinTv;
    @NonNull
    public final ImageView chargeImg;
    @NonNull
    public final ImageView chbImg;
    @NonNull
    public final ConstraintLayout clMain;
    @NonNull
    public final LottieAnimationView clickCashRedLav;
    @NonNull
    public final ShapeTextView clickCashRedTipsTv;
    @NonNull
    public final ConstraintLayout clickGetGoldLay;
    @NonNull
    public final LottieAnimationView clickGetGoldShouZhiTv;
    @NonNull
    public final LottieAnimationView clickGetGoldTv;
    @NonNull
    public final LottieAnimationView clickGetGoldTv2;
    @NonNull
    public final LottieAnimationView chargeGoldLav;
    /**
     * countDownLay1, countDownTips1 and countDownView1 come from firstRelativeLayout, tvFarmTitle
     * and countdownView, in that order.
     */
    @NonNull
    public final RelativeLayout countDownLay1;
    @NonNull
    public final TextView countDownTips1;
    @NonNull
    public final CountdownView countDownView1;
    @NonNull
    public final ShapeTextView feedbackTv;
    /**
     * helpTv is a LinearLayout, not a TextView; it is filled from slExperience.
     */
    @NonNull
    public final LinearLayout helpTv;
    @NonNull
    public final AppCompatImageView ivDisableChargeGetGold;
    @NonNull
    public final ImageView qdImg;
    @NonNull
    public final TextView stepClickGetGoldBtn;
    /**
     * The task fields form four corner sets, each with a RelativeLayout, a name TextView, a gold
     * ImageView and its tag ImageView.
     */
    @NonNull
    public final ImageView taskGoldLeftBottom;
    @NonNull
    public final ImageView taskGoldLeftBottomTag;
    @NonNull
    public final ImageView taskGoldLeftTop;
    @NonNull
    public final ImageView taskGoldLeftTopTag;
    @NonNull
    public final ImageView taskGoldRightBottom;
    @NonNull
    public final ImageView taskGoldRightBottomTag;
    @NonNull
    public final ImageView taskGoldRightTop;
    @NonNull
    public final ImageView taskGoldRightTopTag;
    @NonNull
    public final RelativeLayout taskLayLeftBottom;
    @NonNull
    public final RelativeLayout taskLayLeftTop;
    @NonNull
    public final RelativeLayout taskLayRightBottom;
    @NonNull
    public final RelativeLayout taskLayRightTop;
    @NonNull
    public final TextView taskNameLeftBottom;
    @NonNull
    public final TextView taskNameLeftTop;
    @NonNull
    public final TextView taskNameRightBottom;
    @NonNull
    public final TextView taskNameRightTop;
    @NonNull
    public final TextView uidTv;
    @NonNull
    public final TextView unClickGetGoldTv;
    @NonNull
    public final TextView userGoldTv;
    /**
     * vfAppFlow is a ViewFlipper, which shows one of its children at a time.
     */
    @NonNull
    public final ViewFlipper vfAppFlow;
    @NonNull
    public final ShapeLinearLayout withdrawLay;
    @NonNull
    public final ShapeTextView withdrawTv;

    /**
     * Callers pass 58 views by position, so inserting or reordering a parameter shifts every later
     * view into the wrong field or fails a cast.
     */
    protected MainChargeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HomeBatteryView batteryView
        , TextView secondText
        , TextView thirdText
        , ImageView firstImage
        , ImageView secondImage
        , ConstraintLayout secondLayout
        , LottieAnimationView firstAnimation
        , ShapeTextView secondShapeText
        , ConstraintLayout firstLayout
        , LottieAnimationView secondAnimation
        , LottieAnimationView thirdAnimation
        , LottieAnimationView fourthAnimation
        , LottieAnimationView fifthAnimation
        , TextView firstText
        , RelativeLayout firstRelativeLayout
        , TextView tvFarmTitle
        , CountdownView countdownView
        , ShapeTextView firstShapeText
        , ImageView ivFarmCharge
        , View indexAnimation5
        , View indexAnimation3
        , View indexAnimation2
        , View indexAnimation4
        , View indexAnimation
        , View indexAnimation6
        , Guideline bdHorizontal1
        , Guideline bdHorizontal2
        , Guideline bdHorizontal3
        , Guideline bdHorizontal4
        , LinearLayout slExperience
        , AppCompatImageView ivMainCharge
        , ConstraintLayout thirdLayout
        , ImageView twelfthImage
        , TextView fourthText
        , ConstraintLayout fourthLayout
        , ImageView thirdImage
        , ImageView fourthImage
        , ImageView fifthImage
        , ImageView sixthImage
        , ImageView seventhImage
        , ImageView eighthImage
        , ImageView ninthImage
        , ImageView tenthImage
        , RelativeLayout secondRelativeLayout
        , RelativeLayout thirdRelativeLayout
        , RelativeLayout fourthRelativeLayout
        , RelativeLayout fifthRelativeLayout
        , TextView fifthText
        , TextView sixthText
        , TextView seventhText
        , TextView eighthText
        , StatusBarHeightView hbStatusBar
        , TextView ninthText
        , TextView tenthText
        , TextView eleventhText
        , ViewFlipper viewFlipper
        , ShapeLinearLayout shapeLinearLayout
        , ShapeTextView lastShapeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryView = batteryView;
        // Pairing follows the assignments, not the names: secondText becomes chargeGoldAnimationTv
        // and thirdText becomes chargeCoinTv.
        this.chargeGoldAnimationTv = secondText;
        this.chargeCoinTv = thirdText;
        this.chargeImg = firstImage;
        this.chbImg = secondImage;
        // The layouts cross over: secondLayout goes to clMain and firstLayout goes to
        // clickGetGoldLay.
        this.clMain = secondLayout;
        // The five Lottie views map in order: firstAnimation to clickCashRedLav, secondAnimation
        // to clickGetGoldShouZhiTv, thirdAnimation to clickGetGoldTv, fourthAnimation to
        // clickGetGoldTv2 and fifthAnimation to chargeGoldLav.
        this.clickCashRedLav = firstAnimation;
        this.clickCashRedTipsTv = secondShapeText;
        this.clickGetGoldLay = firstLayout;
        this.clickGetGoldShouZhiTv = secondAnimation;
        this.clickGetGoldTv = thirdAnimation;
        this.clickGetGoldTv2 = fourthAnimation;
        this.chargeGoldLav = fifthAnimation;
        this.countDownLay1 = firstRelativeLayout;
        this.countDownTips1 = tvFarmTitle;
        this.countDownView1 = countdownView;
        // firstShapeText feeds feedbackTv, while secondShapeText fed clickCashRedTipsTv above and
        // lastShapeText feeds withdrawTv below.
        this.feedbackTv = firstShapeText;
        this.helpTv = slExperience;
        // ivMainCharge is the AppCompatImageView behind ivDisableChargeGetGold, and twelfthImage
        // becomes qdImg.
        this.ivDisableChargeGetGold = ivMainCharge;
        this.qdImg = twelfthImage;
        this.stepClickGetGoldBtn = fourthText;
        // thirdImage to tenthImage fill the gold images two at a time, image then tag, in the
        // order left-bottom, left-top, right-bottom, right-top.
        this.taskGoldLeftBottom = thirdImage;
        this.taskGoldLeftBottomTag = fourthImage;
        this.taskGoldLeftTop = fifthImage;
        this.taskGoldLeftTopTag = sixthImage;
        this.taskGoldRightBottom = seventhImage;
        this.taskGoldRightBottomTag = eighthImage;
        this.taskGoldRightTop = ninthImage;
        this.taskGoldRightTopTag = tenthImage;
        // The RelativeLayouts and name TextViews keep that corner order: secondRelativeLayout with
        // fifthText is left-bottom, through fifthRelativeLayout with eighthText for right-top.
        this.taskLayLeftBottom = secondRelativeLayout;
        this.taskLayLeftTop = thirdRelativeLayout;
        this.taskLayRightBottom = fourthRelativeLayout;
        this.taskLayRightTop = fifthRelativeLayout;
        this.taskNameLeftBottom = fifthText;
        this.taskNameLeftTop = sixthText;
        this.taskNameRightBottom = seventhText;
        this.taskNameRightTop = eighthText;
        // The last three plain TextViews map to uidTv, unClickGetGoldTv and userGoldTv;
        // viewFlipper, shapeLinearLayout and lastShapeText then close the list.
        this.uidTv = ninthText;
        this.unClickGetGoldTv = tenthText;
        this.userGoldTv = eleventhText;
        this.vfAppFlow = viewFlipper;
        this.withdrawLay = shapeLinearLayout;
        this.withdrawTv = lastShapeText;
    }

    @NonNull
    public static MainChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MainChargeItemLayoutBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params, and a null root supplies none.
        return ViewDataBinding.<MainChargeItemLayoutBinding>inflateInternal(inflater, R.layout.main_charge_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MainChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached.
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    public static MainChargeItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the lookup is keyed to R.layout.main_charge_item_layout.
        return (MainChargeItemLayoutBinding)bind(component, view, R.layout.main_charge_item_layout);
    }
}
