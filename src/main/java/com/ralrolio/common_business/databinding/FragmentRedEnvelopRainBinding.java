/*
 * Declares typed view handles and a click-handler slot for the fragment_red_envelop_rain layout,
 * plus static entry points that inflate or bind it. The three non-deprecated entry points pass
 * DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind to build the concrete subclass. That subclass passes its
 * mapped views to the protected constructor in a fixed order and implements setClick. The handler
 * field is written by setClick and read when a click is dispatched, so the views are usable at
 * once but taps do nothing until a handler is set.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrolio.common_business.R;
import com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.RoundedImageView;

/**
 * Base binding for fragment_red_envelop_rain. It exposes the screen's views and leaves setClick
 * to the subclass, which wires clicks to the handler.
 */
public abstract class FragmentRedEnvelopRainBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView avatarIv;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ShapeTextView timesTv;

    @NonNull
    public final ShapeTextView goldTv;

    @NonNull
    public final LottieAnimationView guideAnimView;

    @NonNull
    public final FrameLayout flStatusBar;

    @NonNull
    public final ImageView ruleImage;

    @NonNull
    public final TextView chaTipTv;

    @NonNull
    public final TextView moneyTv;

    @NonNull
    public final TextView userNameTv;

    @NonNull
    public final ShapeRecyclerView recycler;

    /**
     * Holds the ShapeTextView passed as startButton; the subclass attaches a click listener to it.
     */
    @NonNull
    public final ShapeTextView grabIv;

    /**
     * Holds the LottieAnimationView passed as startGuideAnim.
     */
    @NonNull
    public final LottieAnimationView grabHandIv;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView grabTv;

    @NonNull
    public final TextView expireTipTv;

    @NonNull
    public final ShapeTextView ruleButton;

    @NonNull
    public final TextView txStrTv;

    @NonNull
    public final ShapeTextView payTypeTv;

    /**
     * Written by setClick in the subclass and read on each click, so replacing it takes effect on
     * the next tap without rebinding any view.
     */
    @Bindable
    protected RedEnvelopRainFragment.ClickHandler handler;

    /**
     * Fields are paired with parameters by assignment, not by name: chanceNumText becomes timesTv,
     * actionButton becomes goldTv, moneyLeftText becomes chaTipTv and withdrawButton becomes
     * payTypeTv. The subclass passes array slots positionally, so reordering these parameters
     * requires the same change to its cast list.
     */
    protected FragmentRedEnvelopRainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RoundedImageView avatarImage, ImageView backImage, ShapeTextView chanceNumText, ShapeTextView actionButton,
                                            LottieAnimationView animView, FrameLayout statusBarLayout, ImageView ruleImage,
                                            View line1, TextView moneyLeftText, TextView moneyLeftTitleText, TextView moneyText,
                                            TextView nickNameText, ShapeRecyclerView recyclerView, View line, ShapeTextView startButton,
                                            ImageView smallImage, LottieAnimationView startGuideAnim, ImageView closeImage,
                                            TextView startText, TextView headText, TextView timeDescText, ImageView topImage,
                                            ShapeTextView ruleButton, TextView withdrawTimesText, ShapeTextView withdrawButton) {
        // _localFieldCount is the number of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIv = avatarImage;
        this.backImage = backImage;
        this.timesTv = chanceNumText;
        this.goldTv = actionButton;
        this.guideAnimView = animView;
        this.flStatusBar = statusBarLayout;
        this.ruleImage = ruleImage;
        this.chaTipTv = moneyLeftText;
        this.moneyTv = moneyText;
        this.userNameTv = nickNameText;
        this.recycler = recyclerView;
        this.grabIv = startButton;
        this.grabHandIv = startGuideAnim;
        this.closeImage = closeImage;
        this.grabTv = startText;
        this.expireTipTv = timeDescText;
        this.ruleButton = ruleButton;
        this.txStrTv = withdrawTimesText;
        this.payTypeTv = withdrawButton;
    }

    /**
     * The subclass stores the handler, flags it dirty and requests a rebind; null is accepted and
     * makes every click a no-op.
     */
    public abstract void setClick(@Nullable RedEnvelopRainFragment.ClickHandler handler);

    @NonNull
    public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRedEnvelopRainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_red_envelop_rain under root and returns the binding that data binding
        // creates for it.
        return ViewDataBinding.<FragmentRedEnvelopRainBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the view unattached, and the root
        // element's layout_ attributes are not applied.
        return ViewDataBinding.<FragmentRedEnvelopRainBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain, null, false, component);
    }

    @Deprecated
    public static FragmentRedEnvelopRainBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating a new one; the cast assumes the view
        // came from fragment_red_envelop_rain.
        return (FragmentRedEnvelopRainBinding)bind(component, view, R.layout.fragment_red_envelop_rain);
    }
}
