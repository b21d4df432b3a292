/*
 * Keeps nine views of the dialog_red_wait_first_withdraw layout as public fields and provides the
 * inflate and bind entry points for that layout. Calls without a component argument substitute
 * DataBindingUtil's default component and forward to the deprecated overloads, which give the
 * layout id to ViewDataBinding. The concrete subclass then finds the views and passes seventeen of
 * them, in a fixed order, to the protected constructor.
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
import com.garrilix.common.widget.RoundedImageView;

@SuppressWarnings("unchecked")
public abstract class DialogRedWaitFirstWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarIv;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final ShapeTextView ensureTv;

    @NonNull
    public final TextView grayDescTv;

    /**
     * A ShapeView, not a text view, supplied by the subclass for the view with id green.
     */
    @NonNull
    public final ShapeView greenView;

    @NonNull
    public final TextView greenDescTv;

    @NonNull
    public final TextView topDescTv;

    /**
     * Another ShapeView, passed from the slot for R.id.top_shape.
     */
    @NonNull
    public final ShapeView topShape;

    @NonNull
    public final TextView topTv;

    /**
     * Parameter order must match the casts in the subclass. For example, topIv is typed TextView,
     * and the subclass passes it the view registered under R.id.top_iv.
     */
    protected DialogRedWaitFirstWithdrawBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RoundedImageView avatarIv, ImageView closeIv,
        ShapeTextView ensureTv, ShapeView grayView, TextView grayDescTv, ShapeView greenView,
        TextView greenDescTv, View lineView, ShapeConstraintLayout shapeBg, TextView topDescTv,
        TextView topIv, ShapeView topShape, TextView topTextTv, TextView topTv,
        FrameLayout ttAdContainer, TextView unitTv, ShapeView viewBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIv = avatarIv;
        this.closeIv = closeIv;
        this.ensureTv = ensureTv;
        this.grayDescTv = grayDescTv;
        this.greenView = greenView;
        this.greenDescTv = greenDescTv;
        this.topDescTv = topDescTv;
        this.topShape = topShape;
        this.topTv = topTv;
    }

    @NonNull
    public static DialogRedWaitFirstWithdrawBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and with attachToRoot false, so no container layout params are
     * applied and the root is returned detached.
     */
    @NonNull
    public static DialogRedWaitFirstWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view of this layout instead of inflating a new hierarchy.
     */
    public static DialogRedWaitFirstWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRedWaitFirstWithdrawBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end in this call or the next one, both using
        // R.layout.dialog_red_wait_first_withdraw.
        return (DialogRedWaitFirstWithdrawBinding)ViewDataBinding.<DialogRedWaitFirstWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_wait_first_withdraw, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogRedWaitFirstWithdrawBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (DialogRedWaitFirstWithdrawBinding)ViewDataBinding.<DialogRedWaitFirstWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_wait_first_withdraw, null, false, component);
    }

    @Deprecated
    public static DialogRedWaitFirstWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogRedWaitFirstWithdrawBinding)bind(component, view, R.layout.dialog_red_wait_first_withdraw);
    }
}
