/*
 * Holds eight views of the dialog_red_wait_withdraw layout as public fields and provides the
 * inflate and bind entry points for that layout. Calls that omit the component use
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. A concrete subclass then supplies fifteen views, in a fixed order,
 * to the protected constructor.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

@SuppressWarnings("unchecked")
public abstract class DialogRedWaitWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView ensureTv;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView subtitleTv;

    @NonNull
    public final TextView payTypeTv;

    /**
     * Typed ShapeView; filled from the shapeBg argument.
     */
    @NonNull
    public final ShapeView statusShapeTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView statusTv;

    /**
     * Fields take arguments under other names: closeIv is iconImage, ensureTv is actionButton,
     * statusShapeTv is shapeBg, payTypeTv is descTv, subtitleTv is amountTv and statusTv is
     * unitTv. A subclass must therefore pass views in parameter order, not by field names.
     */
    protected DialogRedWaitWithdrawBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView iconImage, ShapeTextView actionButton, ShapeView shapeView,
        ShapeView shapeBg, TextView titleTv, View lineView, ShapeView viewTopDot,
        TextView descTv, TextView amountTv, ShapeConstraintLayout winIconContainer, TextView winIconTextTv,
        TextView unitTv, FrameLayout adContainer, TextView descThreeTv, ShapeView descTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = iconImage;
        this.adContainer = adContainer;
        this.ensureTv = actionButton;
        this.statusShapeTv = shapeBg;
        this.titleTv = titleTv;
        this.payTypeTv = descTv;
        this.subtitleTv = amountTv;
        this.statusTv = unitTv;
    }

    @NonNull
    public static DialogRedWaitWithdrawBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRedWaitWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToRoot false, giving back a detached root without container
        // layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRedWaitWithdrawBinding bind(@NonNull View view) {
        // Binds a view that already holds this layout instead of inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRedWaitWithdrawBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload reaches this call or the one below, both keyed to
        // R.layout.dialog_red_wait_withdraw.
        return (DialogRedWaitWithdrawBinding)ViewDataBinding.<DialogRedWaitWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_wait_withdraw, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogRedWaitWithdrawBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (DialogRedWaitWithdrawBinding)ViewDataBinding.<DialogRedWaitWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_wait_withdraw, null, false, component);
    }

    @Deprecated
    public static DialogRedWaitWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogRedWaitWithdrawBinding)bind(component, view, R.layout.dialog_red_wait_withdraw);
    }
}
