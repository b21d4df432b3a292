/*
 * Popup animator that scales and fades its target view. initAnimator puts the view at 0.95 scale
 * and zero alpha and defers choosing the pivot until the posted task runs. animateShow then grows
 * it to full size and opacity, and animateDismiss shrinks it back to 0.95 while fading out. The
 * pivot corner or centre comes from the PopupAnimation kind given to the constructor.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScaleAlphaPopupAnimator extends ViewAnimator {
    /**
     * Scale used both as the hidden start state and as the target when dismissing.
     */
    float startScale = .95f;

    public ScaleAlphaPopupAnimator(View targetView, int animationDuration, PopupAnimation popupAnimation){
        super(targetView, animationDuration, popupAnimation);
    }

    private void applyPivot() {
        // Pivots come from measured size: with width 300 and height 200, ScaleAlphaFromCenter
        // gives pivot (150, 100) and ScaleAlphaFromRightBottom gives (300, 200). Any other kind
        // leaves the current pivot unchanged.
        switch (popupAnimation) {
            case ScaleAlphaFromLeftTop:
                targetView.setPivotX(0);
                targetView.setPivotY(0);
                break;
            case ScaleAlphaFromRightTop:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(0);
                break;
            case ScaleAlphaFromLeftBottom:
                targetView.setPivotX(0);
                targetView.setPivotY(targetView.getMeasuredHeight());
                break;
            case ScaleAlphaFromRightBottom:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(targetView.getMeasuredHeight());
                break;
            case ScaleAlphaFromCenter:
                targetView.setPivotX(targetView.getMeasuredWidth() / 2f);
                targetView.setPivotY(targetView.getMeasuredHeight() / 2f);
                break;
            default:
                break;
        }
    }

    @Override
    public void animateShow() {
        // Posted, so it runs after earlier work queued on the view, including the pivot task
        // posted by initAnimator.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                // An overshoot tension of 1 takes the scale slightly past 1 before it settles
                // back.
                targetView.animate().scaleX(1f).scaleY(1f)
                        .alpha(1f)
                        .setDuration(duration)
                        .setInterpolator(new OvershootInterpolator(1f))
                        .start();
            }
        });
    }

    @Override
    public void animateDismiss() {
        // Returns at once while a dismiss is already under way, so no second dismiss animation
        // starts.
        if (isDismissing) return;
        ViewPropertyAnimator animator = targetView.animate()
                .scaleX(startScale)
                .scaleY(startScale)
                .alpha(0f)
                .setDuration(duration)
                .setInterpolator(new FastOutSlowInInterpolator());
        // The animator is handed to the base class's applyAnimator before start is called.
        applyAnimator(animator);
        animator.start();
    }

    @Override
    public void initAnimator() {
        targetView.setScaleX(startScale);
        targetView.setScaleY(startScale);
        targetView.setAlpha(0f);
        targetView.post(new Runnable() {
            @Override
            public void run() {
                // Runs from the posted task, so the pivot is read from the measured size at that
                // point, not when initAnimator is called.
                applyPivot();
            }
        });
    }
}
