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
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final LottieAnimationView firstAnimation;
    @NonNull
    public final ShapeTextView secondShapeText;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final LottieAnimationView secondAnimation;
    @NonNull
    public final LottieAnimationView thirdAnimation;
    @NonNull
    public final LottieAnimationView fourthAnimation;
    @NonNull
    public final LottieAnimationView fifthAnimation;
    @NonNull
    public final RelativeLayout firstRelativeLayout;
    @NonNull
    public final TextView farmTv;
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final ShapeTextView firstShapeText;
    @NonNull
    public final LinearLayout slExperience;
    @NonNull
    public final AppCompatImageView ivMainCharge;
    @NonNull
    public final ImageView twelfthImage;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final ImageView sixthImage;
    @NonNull
    public final ImageView seventhImage;
    @NonNull
    public final ImageView eighthImage;
    @NonNull
    public final ImageView ninthImage;
    @NonNull
    public final ImageView tenthImage;
    @NonNull
    public final RelativeLayout secondRelativeLayout;
    @NonNull
    public final RelativeLayout thirdRelativeLayout;
    @NonNull
    public final RelativeLayout fourthRelativeLayout;
    @NonNull
    public final RelativeLayout fifthRelativeLayout;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final TextView eighthText;
    @NonNull
    public final TextView ninthText;
    @NonNull
    public final TextView tenthText;
    @NonNull
    public final TextView eleventhText;
    @NonNull
    public final ViewFlipper viewFlipper;
    @NonNull
    public final ShapeLinearLayout shapeLinearLayout;
    @NonNull
    public final ShapeTextView lastShapeText;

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
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.secondLayout = secondLayout;
        this.firstAnimation = firstAnimation;
        this.secondShapeText = secondShapeText;
        this.firstLayout = firstLayout;
        this.secondAnimation = secondAnimation;
        this.thirdAnimation = thirdAnimation;
        this.fourthAnimation = fourthAnimation;
        this.fifthAnimation = fifthAnimation;
        this.firstRelativeLayout = firstRelativeLayout;
        this.farmTv = tvFarmTitle;
        this.countdownView = countdownView;
        this.firstShapeText = firstShapeText;
        this.slExperience = slExperience;
        this.ivMainCharge = ivMainCharge;
        this.twelfthImage = twelfthImage;
        this.fourthText = fourthText;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.ninthImage = ninthImage;
        this.tenthImage = tenthImage;
        this.secondRelativeLayout = secondRelativeLayout;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.fourthRelativeLayout = fourthRelativeLayout;
        this.fifthRelativeLayout = fifthRelativeLayout;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.viewFlipper = viewFlipper;
        this.shapeLinearLayout = shapeLinearLayout;
        this.lastShapeText = lastShapeText;
    }

    @NonNull
    public static MainChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MainChargeItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainChargeItemLayoutBinding>inflateInternal(inflater, R.layout.main_charge_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MainChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    public static MainChargeItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainChargeItemLayoutBinding)bind(component, view, R.layout.main_charge_item_layout);
    }
}
