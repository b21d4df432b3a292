// Stands in for GuideView's com.binioter.guideview.GuideBuilder (com.binioter:guideview), not
// served by any registry.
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

    /** Mask opacity, 0 to 255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    /** Corner radius of the highlight, in px. */
    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    /** {@link #setHighTargetCorner(int)} for a radius in fractional px. */
    public GuideBuilder setHighTargetCorner(float corner) {
        return setHighTargetCorner(Math.round(corner));
    }

    /** Padding around the target on every side, in px. */
    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding = padding;
        return this;
    }

    /** Left padding around the target, in px. */
    public GuideBuilder setHighTargetPaddingLeft(int padding) {
        paddingLeft = padding;
        return this;
    }

    /** Right padding around the target, in px. */
    public GuideBuilder setHighTargetPaddingRight(int padding) {
        paddingRight = padding;
        return this;
    }

    /** Top padding around the target, in px. */
    public GuideBuilder setHighTargetPaddingTop(int padding) {
        paddingTop = padding;
        return this;
    }

    /** Bottom padding around the target, in px. */
    public GuideBuilder setHighTargetPaddingBottom(int padding) {
        paddingBottom = padding;
        return this;
    }

    /** Touches outside the target reach the views below the mask. */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        outsideTouchable = touchable;
        return this;
    }

    /** The mask covers the target too instead of leaving it clear. */
    public GuideBuilder setOverlayTarget(boolean overlay) {
        overlayTarget = overlay;
        return this;
    }

    /** Any tap dismisses the guide. */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /** The animation resource played when the guide goes. */
    public GuideBuilder setExitAnimationId(int animationId) {
        exitAnimationId = animationId;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        if (built) throw new IllegalStateException("Already created, rebuild a new one.");
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        built = true;
        return new Guide(this);
    }
}
