// Stands in for XPopup's TranslateAnimator (com.github.li-xiaojun:XPopup), not served by any
// registry.
package com.lxj.xpopup.animator;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

import unnamed.ViewAnimator;

/** Slides the content in from one edge of its parent and back out to it. */
public class TranslateAnimator extends ViewAnimator {
    private float startX;
    private float startY;

    public TranslateAnimator(View target, int duration, PopupAnimation popupAnimation) {
        super(target, duration, popupAnimation);
    }

    private void computeStart() {
        View parent = targetView.getParent() instanceof ViewGroup ? (View) targetView.getParent() : targetView;
        startX = 0f;
        startY = 0f;
        switch (popupAnimation) {
            case TranslateFromLeft:
                startX = -targetView.getRight();
                break;
            case TranslateFromRight:
                startX = parent.getWidth() - targetView.getLeft();
                break;
            case TranslateFromTop:
                startY = -targetView.getBottom();
                break;
            default:
                startY = parent.getHeight() - targetView.getTop();
                break;
        }
    }

    @Override
    public void initAnimator() {
        computeStart();
        targetView.setTranslationX(startX);
        targetView.setTranslationY(startY);
    }

    @Override
    public void animateShow() {
        targetView.animate().translationX(0f).translationY(0f)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(duration)
                .start();
    }

    @Override
    public void animateDismiss() {
        if (isDismissing) return;
        computeStart();
        ViewPropertyAnimator animator = targetView.animate().translationX(startX).translationY(startY)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(duration);
        applyAnimator(animator);
        animator.start();
    }
}
