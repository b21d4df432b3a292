/*
 * Declares the typed view holder for the dialog_red_fall_result layout and exposes three of its
 * views: a back text, a packet image and a money text. The inflate overloads build the tree from
 * R.layout.dialog_red_fall_result, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). No bindable variables
 * are declared, so there are no setters.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

public abstract class DialogRedFallResultBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView backText;
    /**
     * Taken from the bottomPacketTv argument, slot 1 in the subclass, which is the only view the
     * subclass sizes.
     */
    @NonNull
    public final ImageView packetImage;
    @NonNull
    public final TextView moneyText;

    /**
     * The eight view arguments arrive in subclass order; backTv, bottomPacketTv and moneyTv become
     * the public fields.
     */
    protected DialogRedFallResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ShapeTextView backTv, ImageView bottomPacketTv,
        TextView descTv, TextView moneyTv,
        TextView timeLeftTextTv, ShapeTextView timeTv,
        ImageView topPacketIv, TextView unitTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backText = backTv;
        this.packetImage = bottomPacketTv;
        this.moneyText = moneyTv;
    }

    @NonNull
    public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the view comes back unattached.
        return ViewDataBinding.<DialogRedFallResultBinding>inflateInternal(inflater, R.layout.dialog_red_fall_result, null, false, component);
    }

    @NonNull
    public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot,  @Nullable Object component) {
        // Passes root and attachToRoot through, so a given root supplies layout params and may
        // receive the view.
        return ViewDataBinding.<DialogRedFallResultBinding>inflateInternal(inflater, R.layout.dialog_red_fall_result, root, attachToRoot, component);
    }

    /**
     * Wraps an existing view from this layout instead of inflating one.
     */
    public static DialogRedFallResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRedFallResultBinding bind(@NonNull View view,  @Nullable Object component) {
        return (DialogRedFallResultBinding)bind(component, view, R.layout.dialog_red_fall_result);
    }
}
