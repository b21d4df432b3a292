/*
 * Declares the binding for the dialog_red_ad_result layout, keeping six of its views as public
 * fields and offering static factories to inflate or bind that layout. Each factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The shorter
 * overloads add DataBindingUtil.getDefaultComponent() as the component.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

/**
 * 广告活动奖励界面
 */
public abstract class DialogRedAdResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bottomIv;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final TextView descTv;
    @NonNull
    public final ShapeTextView startAdTv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final ImageView topIv;
    /**
     * Each parameter is stored in the field of the same name, except line, a plain View that gets
     * no field. The implementation passes the views in this parameter order, not in id-slot order.
     */
    protected DialogRedAdResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bottomIv
        , ImageView closeIv
        , TextView descTv
        , View line
        , ShapeTextView startAdTv
        , TextView timeTv
        , ImageView topIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomIv = bottomIv;
        this.closeIv = closeIv;
        this.descTv = descTv;
        this.startAdTv = startAdTv;
        this.timeTv = timeTv;
        this.topIv = topIv;
    }
    @NonNull
    public static DialogRedAdResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedAdResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogRedAdResultBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_ad_result, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRedAdResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedAdResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (DialogRedAdResultBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_ad_result, null, false, component);
    }
    /**
     * Reuses a view already inflated from this layout rather than creating new views, and casts
     * the result to this type.
     */
    public static DialogRedAdResultBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRedAdResultBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogRedAdResultBinding)ViewDataBinding.bind(component, view, com.ralrolio.common_business.R.layout.dialog_red_ad_result);
    }
}
