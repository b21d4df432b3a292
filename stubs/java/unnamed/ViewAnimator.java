// Stands in for XPopup's PopupAnimator (com.github.li-xiaojun:XPopup), which the project's code
// names unnamed.ViewAnimator. Not served by any registry; written from its callers.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Base of the popup content animators. A popup calls {@link #initAnimator()} once its content is
 * laid out, then {@link #animateShow()} when it appears and {@link #animateDismiss()} when it goes.
 * Subclasses override either family of hooks: initAnimator/animateShow/animateDismiss or
 * prepare/scaleIn/scaleOut; the first family runs the second by default.
 */
public abstract class ViewAnimator {
    /** The animated view; {@link #view} is the same view under its other name. */
    public View targetView;
    public View view;
    public int duration;
    public PopupAnimation popupAnimation;
    /** True from the start of a dismiss animation until it ends; {@link #isCancelled} mirrors it. */
    public boolean isDismissing;
    public boolean isCancelled;

    public ViewAnimator(View targetView, int duration, PopupAnimation popupAnimation) {
        this.targetView = targetView;
        this.view = targetView;
        this.duration = duration;
        this.popupAnimation = popupAnimation;
    }

    public ViewAnimator(View targetView, int duration) {
        this(targetView, duration, null);
    }

    /** Points the animator at another view (the popup hands it its content view). */
    public void setTargetView(View target) {
        this.targetView = target;
        this.view = target;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * In XPopup's PopupAnimator, initAnimator, animateShow and animateDismiss are abstract; here
     * they call hooks that do nothing unless overridden, so a subclass overriding neither family
     * animates nothing.
     */
    public void initAnimator() {
        prepare();
    }

    public void animateShow() {
        setDismissing(false);
        scaleIn();
    }

    public void animateDismiss() {
        scaleOut();
    }

    protected void prepare() {
    }

    protected void scaleIn() {
    }

    protected void scaleOut() {
    }

    private void setDismissing(boolean dismissing) {
        isDismissing = dismissing;
        isCancelled = dismissing;
    }

    /**
     * Marks a dismiss animation as running until the given animator ends, so further dismiss calls
     * are ignored meanwhile.
     */
    protected void applyAnimator(ViewPropertyAnimator animator) {
        setDismissing(true);
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setDismissing(false);
                animator.setListener(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                setDismissing(false);
                animator.setListener(null);
            }
        });
    }

    /** The name the Kotlin animators use for {@link #applyAnimator}. */
    protected void configure(ViewPropertyAnimator animator) {
        applyAnimator(animator);
    }
}
