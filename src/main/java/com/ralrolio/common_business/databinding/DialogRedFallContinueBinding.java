/*
 * Holds typed references to six views of the dialog_red_fall_continue layout and supplies the
 * static entry points that inflate or bind that layout. Each inflate or bind call without a
 * component argument looks up DataBindingUtil's default component and forwards to the matching
 * deprecated overload, which hands the layout id to ViewDataBinding. The concrete subclass then
 * maps the views by id and passes them into the protected constructor.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.RoundedImageView;

@SuppressWarnings("unchecked")
public abstract class DialogRedFallContinueBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final ShapeTextView continueTv;

    @NonNull
    public final TextView moneyDescTv;

    @NonNull
    public final ImageView payTypeDescIv;

    @NonNull
    public final ImageView payTypeIv;

    @NonNull
    public final RoundedImageView resultAvatarIv;

    /**
     * Arguments arrive in the order the subclass casts them from its bindings array, so reordering
     * the parameters here must be matched there. _localFieldCount is forwarded to the base class
     * unchanged.
     */
    protected DialogRedFallContinueBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeIv, ShapeTextView continueTv, TextView moneyDescTv, ImageView payTypeDescIv,
        ImageView payTypeIv, RoundedImageView resultAvatarIv, ImageView resultFlagIv, ImageView topBgIv,
        ImageView topIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.continueTv = continueTv;
        this.moneyDescTv = moneyDescTv;
        this.payTypeDescIv = payTypeDescIv;
        this.payTypeIv = payTypeIv;
        this.resultAvatarIv = resultAvatarIv;
    }

    /**
     * Pass attachToRoot true only with a non-null root; the inflated hierarchy is then added to
     * root.
     */
    @NonNull
    public static DialogRedFallContinueBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root view gets no layout params from
     * a container and is returned unattached.
     */
    @NonNull
    public static DialogRedFallContinueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static DialogRedFallContinueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRedFallContinueBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogRedFallContinueBinding)ViewDataBinding.<DialogRedFallContinueBinding>inflateInternal(inflater, R.layout.dialog_red_fall_continue, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogRedFallContinueBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (DialogRedFallContinueBinding)ViewDataBinding.<DialogRedFallContinueBinding>inflateInternal(inflater, R.layout.dialog_red_fall_continue, null, false, component);
    }

    @Deprecated
    public static DialogRedFallContinueBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogRedFallContinueBinding)bind(component, view, R.layout.dialog_red_fall_continue);
    }
}
