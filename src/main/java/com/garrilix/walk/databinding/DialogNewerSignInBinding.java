/*
 * Declares the typed view holder for the dialog_newer_sign_in layout. It exposes seven views to
 * callers and holds two bindable variables, the click handler and the sign-in type, whose setters
 * are left to the subclass. Callers get an instance from the inflate overloads, which build the
 * view tree from R.layout.dialog_newer_sign_in, or from bind, which wraps a view that is already
 * inflated. The overloads without a component argument forward to the ones that take
 * DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.walk.R;
import com.garrilix.walk.dialogk.NewerSignInDialog.SignClickHandler;
import com.garrilix.walk.widget.SmallTrackSwitch;

/**
 * Every public view field is final and non-null, and is set once in the constructor from the view
 * array the subclass maps.
 */
public abstract class DialogNewerSignInBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final AppCompatImageView bgImage;
    @NonNull
    public final SmallTrackSwitch alertSwitch;
    @NonNull
    public final AppCompatTextView alertWordText;
    @NonNull
    public final RecyclerView signInList;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * The subclass reads this at click time, not during binding, so a null handler makes both
     * clicks do nothing.
     */
    @Bindable
    protected SignClickHandler signInDialog;
    /**
     * Boxed so it can be null; the subclass unboxes null as 0, and only the value 1 changes the
     * video tip drawable.
     */
    @Bindable
    protected Integer signInType;

    /**
     * Views arrive in the order the subclass passes them from its bindings array; bgImage is taken
     * from the swipeBtnImage argument and titleText from tvTitle.
     */
    protected DialogNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, LottieAnimationView clickGetGoldShouZhiTv,
        FrameLayout adContainer, AppCompatImageView ivBg,
        AppCompatImageView swipeBtnImage, RelativeLayout rlTitle,
        RecyclerView signInList,SmallTrackSwitch alertSwitch, AppCompatTextView alertWordText,
                                                         AppCompatTextView signInAlertText,
        AppCompatTextView tvSubscript,
        AppCompatTextView tvSuperscript, AppCompatTextView tvTip,
        AppCompatTextView tvTitle, View vLineThree, View vLineTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.bgImage = swipeBtnImage;
        this.signInList = signInList;
        this.alertSwitch = alertSwitch;
        this.alertWordText = alertWordText;
        this.titleText = tvTitle;
    }

    /**
     * Implemented by the subclass, which stores the value, sets dirty bit 0x1 and requests a
     * rebind.
     */
    public abstract void setSignInType(@Nullable Integer signInType);

    /**
     * Implemented by the subclass, which stores the handler and sets dirty bit 0x2; no view update
     * depends on that bit.
     */
    public abstract void setSignInDialog(@Nullable SignClickHandler signInDialog);

    @NonNull
    public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so no container layout params are
        // applied and the view is returned unattached.
        return ViewDataBinding.<DialogNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_newer_sign_in, null, false, component);
    }

    @NonNull
    public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot,  @Nullable Object component) {
        // Passes root and attachToRoot through, so a given root supplies layout params and may
        // receive the view.
        return ViewDataBinding.<DialogNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_newer_sign_in, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from dialog_newer_sign_in instead of inflating a new one.
     */
    public static DialogNewerSignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNewerSignInBinding bind(@NonNull View view,  @Nullable Object component) {
        return (DialogNewerSignInBinding)bind(component, view, R.layout.dialog_newer_sign_in);
    }
}
