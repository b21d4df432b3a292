/*
 * Declares typed view handles for the fragment_red_envelop_rain_falling layout, plus static entry
 * points to inflate or bind it. The layout holds a RedPacketFallingView, a
 * RedPacketClickResultView, a countdown text and image, a ConstraintLayout Group and an ad
 * container. The public overloads route through DataBindingUtil's default component into
 * ViewDataBinding.inflateInternal or bind, which produce the concrete subclass. That subclass
 * supplies the views positionally to the protected constructor. There is no variable or setter, so
 * callers work with the views directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.ralrolio.common_business.redenveloprain.view.RedPacketClickResultView;
import com.ralrolio.common_business.redenveloprain.view.RedPacketFallingView;

public abstract class FragmentRedEnvelopRainFallingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView tipView;

    @NonNull
    public final FrameLayout flStatusBar;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references.
     */
    @NonNull
    public final Group groupContent;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView leftTimeUnitText;

    @NonNull
    public final ImageView ivCountdown;

    @NonNull
    public final RedPacketFallingView fallingView;

    @NonNull
    public final RedPacketClickResultView clickResultView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout flAdContainer;

    /**
     * Fields pair with parameters by assignment, not by name: lotteryBgImage becomes tipView,
     * countDownLayout becomes flStatusBar, countDownGroup becomes groupContent, leftTimeText
     * becomes tvCountdown and countDownBgImage becomes ivCountdown. The subclass passes slots
     * positionally, so this order must match its cast list.
     */
    protected FragmentRedEnvelopRainFallingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   ImageView closeImage, ImageView lotteryBgImage, FrameLayout countDownLayout,
                                                   Group countDownGroup, TextView leftTimeText, TextView leftTimeUnitText,
                                                   TextView leftTimeTitleText, ImageView countDownBgImage,
                                                   RedPacketFallingView fallingView, RedPacketClickResultView clickResultView,
                                                   ConstraintLayout rootLayout, FrameLayout flAdContainer) {
        // The subclass passes 0 for _localFieldCount because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = closeImage;
        this.tipView = lotteryBgImage;
        this.flStatusBar = countDownLayout;
        this.groupContent = countDownGroup;
        this.tvCountdown = leftTimeText;
        this.leftTimeUnitText = leftTimeUnitText;
        this.ivCountdown = countDownBgImage;
        this.fallingView = fallingView;
        this.clickResultView = clickResultView;
        this.rootLayout = rootLayout;
        this.flAdContainer = flAdContainer;
    }

    @NonNull
    public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRedEnvelopRainFallingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root and returns the generated binding.
        return ViewDataBinding.<FragmentRedEnvelopRainFallingBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain_falling, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the view unattached, without the root
        // element's layout_ attributes applied.
        return ViewDataBinding.<FragmentRedEnvelopRainFallingBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain_falling, null, false, component);
    }

    @Deprecated
    public static FragmentRedEnvelopRainFallingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view instead of inflating; the cast assumes the view came from this
        // layout.
        return (FragmentRedEnvelopRainFallingBinding)bind(component, view, R.layout.fragment_red_envelop_rain_falling);
    }
}
