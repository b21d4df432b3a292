/*
 * Holds the six views of the rain's sign-up success dialog layout as public non-null fields, set
 * once by a subclass constructor. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with dialog_red_envelop_rain_opened, and the bind overloads end in ViewDataBinding.bind with
 * that layout. The overloads without a component pass DataBindingUtil's default component.
 */
package com.ralrolio.common_business.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 红包雨报名成功弹窗
 */
public abstract class DialogRedEnvelopRainOpenedBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView avatarIv;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final TextView openedBtnTv;
    @NonNull
    public final TextView weChatTv;
    @NonNull
    public final ImageView withdrawIv;
    /**
     * _localFieldCount is how many observable fields the subclass watches; the six views must
     * arrive in the order of the fields they fill.
     */
    protected DialogRedEnvelopRainOpenedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
        , ImageView avatarIv
        , ImageView closeIv
        , TextView openedBtnTv
        , TextView weChatTv
        , ImageView withdrawIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.avatarIv = avatarIv;
        this.closeIv = closeIv;
        this.openedBtnTv = openedBtnTv;
        this.weChatTv = weChatTv;
        this.withdrawIv = withdrawIv;
    }
    /**
     * Like LayoutInflater, root only lends layout parameters when attachToRoot is false, and with
     * true the new view is also added to it.
     */
    @NonNull
    public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogRedEnvelopRainOpenedBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_envelop_rain_opened, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent the new view takes no layout parameters from one and is never attached.
        return (DialogRedEnvelopRainOpenedBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_envelop_rain_opened, null, false, component);
    }
    /**
     * The view must be the root of a view tree already inflated from this layout, or the cast to
     * this type cannot hold.
     */
    public static DialogRedEnvelopRainOpenedBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRedEnvelopRainOpenedBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The component is passed on as given, so a null here means no custom component.
        return (DialogRedEnvelopRainOpenedBinding)ViewDataBinding.bind(component, view, com.ralrolio.common_business.R.layout.dialog_red_envelop_rain_opened);
    }
}
