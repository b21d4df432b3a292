// Stands in for GuideView's com.binioter.guideview.GuideBuilder (com.binioter:guideview), not
// served by any registry. Its setters are also declared under the minified names the project's
// code calls; what each stands for is given at its declaration.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Collects a guide's settings and components; {@link #createGuide()} makes the guide. */
public class GuideBuilder {

    /** Told when the guide is shown, dismissed, or its target is tapped. */
    public interface OnVisibilityChangedListener {
        default void onShown() {
        }

        default void onDismiss() {
        }

        /** The highlighted target was tapped. */
        default void onClicked() {
        }

        /** onShown under its minified name; runs right after it. */
        default void ᕻ() {
        }

        /** onDismiss under its minified name; runs right after it. */
        default void ᅾ() {
        }
    }

    /** {@link OnVisibilityChangedListener} under its minified name. */
    public interface u10df extends OnVisibilityChangedListener {
    }

    View targetView;
    int alpha = 255;
    int corner;
    int padding;
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;
    boolean outsideTouchable;
    boolean overlayTarget;
    boolean autoDismiss = true;
    int exitAnimationId = -1;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();
    private boolean built;

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    /** setTargetView. */
    public GuideBuilder ޖ(View view) {
        return setTargetView(view);
    }

    /** Mask opacity, 0 to 255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    /** setAlpha. */
    public GuideBuilder ᅾ(int alpha) {
        return setAlpha(alpha);
    }

    /** setHighTargetCorner: corner radius of the highlight, in px. */
    public GuideBuilder Ḁ(int corner) {
        this.corner = corner;
        return this;
    }

    /** setHighTargetCorner for a radius in fractional px. */
    public GuideBuilder Ḁ(float corner) {
        return Ḁ(Math.round(corner));
    }

    /** setHighTargetPadding: padding around the target on every side, in px. */
    public GuideBuilder ᝬ(int padding) {
        this.padding = padding;
        return this;
    }

    /** setHighTargetPaddingLeft, in px. */
    public GuideBuilder ᆨ(int padding) {
        paddingLeft = padding;
        return this;
    }

    /** setHighTargetPaddingRight, in px. */
    public GuideBuilder ࡘ(int padding) {
        paddingRight = padding;
        return this;
    }

    /** setHighTargetPaddingTop, in px. */
    public GuideBuilder ய(int padding) {
        paddingTop = padding;
        return this;
    }

    /** setHighTargetPaddingBottom, in px. */
    public GuideBuilder ॽ(int padding) {
        paddingBottom = padding;
        return this;
    }

    /** setOutsideTouchable: touches outside the target reach the views below the mask. */
    public GuideBuilder Ꮞ(boolean touchable) {
        outsideTouchable = touchable;
        return this;
    }

    /** setOverlayTarget: the mask covers the target too instead of leaving it clear. */
    public GuideBuilder ଫ(boolean overlay) {
        overlayTarget = overlay;
        return this;
    }

    /** setAutoDismiss: any tap dismisses the guide. */
    public GuideBuilder ਬ(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /** setExitAnimationId: the animation resource played when the guide goes. */
    public GuideBuilder Ṛ(int animationId) {
        exitAnimationId = animationId;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /** setOnVisibilityChangedListener. */
    public GuideBuilder ᙇ(OnVisibilityChangedListener listener) {
        return setOnVisibilityChangedListener(listener);
    }

    public GuideBuilder addComponent(Component component) {
        if (built) throw new IllegalStateException("Already created, rebuild a new one.");
        components.add(component);
        return this;
    }

    /** addComponent. */
    public GuideBuilder ᕻ(Component component) {
        return addComponent(component);
    }

    public u1e5a createGuide() {
        built = true;
        return new u1e5a(this);
    }

    /** createGuide. */
    public u1e5a ჟ() {
        return createGuide();
    }
}
