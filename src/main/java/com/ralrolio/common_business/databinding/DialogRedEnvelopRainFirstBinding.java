/*
 * Holds the three views of the rain's first-entry dialog layout as public non-null fields, set
 * once by a subclass constructor. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with dialog_red_envelop_rain_first, and both bind overloads end in ViewDataBinding.bind with
 * that same layout. The overloads without a component pass DataBindingUtil's default component.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 红包雨首次进入弹窗
 */
public abstract class DialogRedEnvelopRainFirstBinding extends ViewDataBinding {
    @NonNull
    public final TextView countdownTv;
    @NonNull
    public final View goHomeView;
    @NonNull
    public final ImageView openIv;
    /**
     * _localFieldCount is how many observable fields the subclass watches; the views must arrive
     * in the order of the fields they fill.
     */
    protected DialogRedEnvelopRainFirstBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView countdownTv
        , View goHomeView
        , ImageView openIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownTv = countdownTv;
        this.goHomeView = goHomeView;
        this.openIv = openIv;
    }
    /**
     * Like LayoutInflater, root only lends layout parameters when attachToRoot is false, and with
     * true the new view is also added to it.
     */
    @NonNull
    public static DialogRedEnvelopRainFirstBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedEnvelopRainFirstBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogRedEnvelopRainFirstBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_envelop_rain_first, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRedEnvelopRainFirstBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedEnvelopRainFirstBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent the new view takes no layout parameters from one and is never attached.
        return (DialogRedEnvelopRainFirstBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_envelop_rain_first, null, false, component);
    }
    /**
     * The view must be the root of a view tree already inflated from this layout, or the cast to
     * this type cannot hold.
     */
    public static DialogRedEnvelopRainFirstBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRedEnvelopRainFirstBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogRedEnvelopRainFirstBinding)ViewDataBinding.bind(component, view, com.ralrolio.common_business.R.layout.dialog_red_envelop_rain_first);
    }
}
