/*
 * Declares the typed view holder for the dialog_red_fall_result_ad layout, exposing four views: a
 * background image, a close image and two Lottie animations. Instances come from the inflate
 * overloads, which build the tree from R.layout.dialog_red_fall_result_ad, or from bind, which
 * wraps an existing view. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * No bindable variables are declared here, so the class has no setters.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.walk.R;

/**
 * The four public fields are final and non-null, set once in the constructor.
 */
public abstract class DialogRedFallResultAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LottieAnimationView coinAnimation;
    @NonNull
    public final LottieAnimationView packetAnimation;

    /**
     * The thirteen view arguments arrive in the order the subclass passes them from its bindings
     * array; backIv, closeIv, moneyAnimul and packetAnimul become the public fields.
     */
    protected DialogRedFallResultAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
         TextView adTypeTv, ImageView backIv,
        TextView bottomDifferTv, ImageView bottomPacketIv,
        ShapeView bottomShapeView, ImageView closeIv,
        TextView descTv, LottieAnimationView moneyAnimul,
        TextView moneyTv, LottieAnimationView packetAnimul,
        ProgressBar progressBar, StrokeTextView progressTv,
        TextView topTextTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backIv;
        this.closeImage = closeIv;
        // coinAnimation takes the moneyAnimul argument, and packetAnimation takes packetAnimul.
        this.coinAnimation = moneyAnimul;
        this.packetAnimation = packetAnimul;
    }

    @NonNull
    public static DialogRedFallResultAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRedFallResultAdBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the view comes back unattached
        // and without container layout params.
        return ViewDataBinding.<DialogRedFallResultAdBinding>inflateInternal(inflater, R.layout.dialog_red_fall_result_ad, null, false, component);
    }

    @NonNull
    public static DialogRedFallResultAdBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRedFallResultAdBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot,  @Nullable Object component) {
        // Passes root and attachToRoot through, so a given root supplies layout params and may
        // receive the view.
        return ViewDataBinding.<DialogRedFallResultAdBinding>inflateInternal(inflater, R.layout.dialog_red_fall_result_ad, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogRedFallResultAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRedFallResultAdBinding bind(@NonNull View view,  @Nullable Object component) {
        return (DialogRedFallResultAdBinding)bind(component, view, R.layout.dialog_red_fall_result_ad);
    }
}
