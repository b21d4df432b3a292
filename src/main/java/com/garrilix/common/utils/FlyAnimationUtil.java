/*
 * Plays a throw animation toward a target view. A temporary ImageView copying the source's
 * drawable and size is placed in parentLayout over the source view. A ValueAnimator then moves it
 * along a parabola so that it ends over the target, and removes it when the animation ends. time
 * is the duration in seconds and must be non-zero, because it divides integers.
 */
package com.garrilix.common.utils;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class FlyAnimationUtil {
    public static void startFlyAnimation(final ImageView flyImagView, View targetView, Context context, final FrameLayout parentLayout, int time) {
        final ImageView ivColor = new ImageView(context);
        // The copy takes the source's current width and height, so the source must already be laid
        // out.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(flyImagView.getWidth(), flyImagView.getHeight());

        ivColor.setImageDrawable(flyImagView.getDrawable());

        int[] parentLocation = new int[2];
        parentLayout.getLocationOnScreen(parentLocation);
        int[] launchViewLocation = new int[2];
        flyImagView.getLocationOnScreen(launchViewLocation);
        int[] targetViewLocation = new int[2];
        targetView.getLocationOnScreen(targetViewLocation);

        // Subtracting the parent's screen position and padding turns screen coordinates into
        // margins inside parentLayout.
        params.leftMargin = launchViewLocation[0] - parentLocation[0] - parentLayout.getPaddingLeft();
        params.topMargin = launchViewLocation[1] - parentLocation[1] - parentLayout.getPaddingTop();
        parentLayout.addView(ivColor, params);

        // All operands are int, so the division truncates. A 301 px centre-to-centre horizontal
        // gap over time 2 gives vX 150, and the copy ends 300 px across.
        final float vX = (targetViewLocation[0] - launchViewLocation[0] + targetView.getWidth()/2 - flyImagView.getWidth()/2) / time;//速度
        float surplusY = targetViewLocation[1] - launchViewLocation[1];
        // The copy starts rising at speed |vX|, so totalY adds |vX|·time to make the final height
        // equal surplusY. aY = 2·totalY/time² makes aY·time²/2 equal totalY at the end. For
        // example, vX 150, time 2 and surplusY 400 give totalY 700 and aY 350.
        final float totalY = vX > 0 ? surplusY + vX * time : surplusY - vX * time;
        final float aY = totalY / time / time * 2;

        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(time * 1000);
        valueAnimator.setObjectValues(new PointF(0, 0));
        valueAnimator.setEvaluator((TypeEvaluator<PointF>) (fraction, startValue, endValue) -> {
                PointF pointF = new PointF();
                pointF.x = fraction * vX * time; // x方向上匀速
                // s is elapsed seconds. In both branches y = aY·s²/2 − |vX|·s, which rises first
                // and then falls. At fraction 1 with the numbers above, 350·4/2 − 300 = 400 =
                // surplusY.
                float s = fraction * time;
                if (vX > 0) {
                    pointF.y = aY * s * s / 2 - pointF.x;
                } else {
                    pointF.y = aY * s * s / 2 + pointF.x;
                }
                return pointF;
        });
        valueAnimator.start();

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF evaluate = (PointF) animation.getAnimatedValue();
                ivColor.setTranslationX(evaluate.x);
                ivColor.setTranslationY(evaluate.y);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removing the copy here is the only cleanup; the source view is never moved.
                    parentLayout.removeView(ivColor);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
        });
    }
}
