/*
 * Declares the binding for the dialog_red_ad_withdraw_result layout, keeping two
 * LottieAnimationView views, a close image and a countdown text as public fields. Static factories
 * either inflate that layout through ViewDataBinding.inflateInternal or wrap an existing view
 * through ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralrolio.common_business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 广告活动提现结果界面
 */
public abstract class DialogRedAdWithdrawResultBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final LottieAnimationView withdrawView;
    @NonNull
    public final TextView countdownTv;
    /**
     * Views are positional. lottieFirst (animation) and lottieSecond (withdrawView) share the
     * LottieAnimationView type, so passing them in swapped order compiles silently and each field
     * holds the other view.
     */
    protected DialogRedAdWithdrawResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView lottieFirst
        , ImageView imageView
        , LottieAnimationView lottieSecond
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = lottieFirst;
        this.closeView = imageView;
        this.withdrawView = lottieSecond;
        this.countdownTv = textView;
    }
    @NonNull
    public static DialogRedAdWithdrawResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedAdWithdrawResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogRedAdWithdrawResultBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_ad_withdraw_result, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRedAdWithdrawResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedAdWithdrawResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (DialogRedAdWithdrawResultBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_ad_withdraw_result, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from this layout instead of inflating new
     * views.
     */
    public static DialogRedAdWithdrawResultBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRedAdWithdrawResultBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogRedAdWithdrawResultBinding)ViewDataBinding.bind(component, view, com.ralrolio.common_business.R.layout.dialog_red_ad_withdraw_result);
    }
}
