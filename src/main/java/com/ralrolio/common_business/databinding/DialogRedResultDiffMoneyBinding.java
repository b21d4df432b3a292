/*
 * Exposes eight views of the dialog_red_result_diff_money layout as public fields and offers the
 * inflate and bind entry points for it. Overloads without a component fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads, which pass the layout id to
 * ViewDataBinding. The concrete subclass resolves the views and hands all fourteen to the
 * protected constructor.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.garrilix.common.widget.RoundedImageView;

@SuppressWarnings("unchecked")
public abstract class DialogRedResultDiffMoneyBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarIv;

    @NonNull
    public final TextView leftMoneyTv;

    @NonNull
    public final TextView diffMoneyTv;

    @NonNull
    public final TextView unitTv;

    /**
     * The layout's root view, assigned from the rootLayout argument.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public final TextView labelTv;

    @NonNull
    public final TextView topMoneyTv;

    /**
     * Several fields take arguments under different names: leftMoneyTv is moneyTv, diffMoneyTv is
     * rightMoneyTv, unitTv is rightUnitTv and rootView is rootLayout. The field unitTv therefore
     * refers to the view passed as rightUnitTv, not to the argument named unitTv.
     */
    protected DialogRedResultDiffMoneyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RoundedImageView avatarIv, ImageView bgIv, ImageView flagIv,
        TextView moneyTv, TextView rightMoneyTv, TextView rightUnitTv, LinearLayout rootLayout,
        ImageView tagIv, TextView tipTv, ConstraintLayout topLayout, TextView labelTv,
        TextView topMoneyTv, TextView topUnitTv, TextView unitTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIv = avatarIv;
        this.leftMoneyTv = moneyTv;
        this.diffMoneyTv = rightMoneyTv;
        this.unitTv = rightUnitTv;
        this.rootView = rootLayout;
        this.tipTv = tipTv;
        this.labelTv = labelTv;
        this.topMoneyTv = topMoneyTv;
    }

    @NonNull
    public static DialogRedResultDiffMoneyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, returning an unattached root without
     * parent-derived layout params.
     */
    @NonNull
    public static DialogRedResultDiffMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that already holds this layout rather than inflating one.
     */
    public static DialogRedResultDiffMoneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRedResultDiffMoneyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the overload below, both keyed to
        // R.layout.dialog_red_result_diff_money.
        return (DialogRedResultDiffMoneyBinding)ViewDataBinding.<DialogRedResultDiffMoneyBinding>inflateInternal(inflater, R.layout.dialog_red_result_diff_money, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogRedResultDiffMoneyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (DialogRedResultDiffMoneyBinding)ViewDataBinding.<DialogRedResultDiffMoneyBinding>inflateInternal(inflater, R.layout.dialog_red_result_diff_money, null, false, component);
    }

    @Deprecated
    public static DialogRedResultDiffMoneyBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogRedResultDiffMoneyBinding)bind(component, view, R.layout.dialog_red_result_diff_money);
    }
}
