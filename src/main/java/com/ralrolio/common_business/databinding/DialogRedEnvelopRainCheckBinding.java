/*
 * Holds the five id'd views of dialog_red_envelop_rain_check: an ImageView and four TextViews.
 * Static inflate and bind methods return this type. Every route ends in
 * ViewDataBinding.inflateInternal, which builds a new tree from the layout, or
 * ViewDataBinding.bind, which wraps an existing tree. The overloads without a component pass
 * DataBindingUtil's default component, and the forms taking a component are deprecated. A subclass
 * finds the views and passes them in through the protected constructor in the order closeIv,
 * dateTv, ensureTv, nameTv, titleTv.
 */
package com.ralrolio.common_business.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 红包雨到账核对弹窗
 */
public abstract class DialogRedEnvelopRainCheckBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final TextView ensureTv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView titleTv;
    protected DialogRedEnvelopRainCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeIv
        , TextView dateTv
        , TextView ensureTv
        , TextView nameTv
        , TextView titleTv
    ) {
        // The superclass keeps the component, root and local field count; only the view references
        // are stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.dateTv = dateTv;
        this.ensureTv = ensureTv;
        this.nameTv = nameTv;
        this.titleTv = titleTv;
    }
    @NonNull
    public static DialogRedEnvelopRainCheckBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, root gives layout parameters and takes the new view as a child
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedEnvelopRainCheckBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogRedEnvelopRainCheckBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_envelop_rain_check, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRedEnvelopRainCheckBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedEnvelopRainCheckBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the tree is returned on its own without layout parameters
        // from a parent.
        return (DialogRedEnvelopRainCheckBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_envelop_rain_check, null, false, component);
    }
    public static DialogRedEnvelopRainCheckBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRedEnvelopRainCheckBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the library create this binding for a view tree the caller already
        // has, and the cast depends on that match.
        return (DialogRedEnvelopRainCheckBinding)ViewDataBinding.bind(component, view, com.ralrolio.common_business.R.layout.dialog_red_envelop_rain_check);
    }
}
