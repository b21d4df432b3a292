package com.garrilix.common.widget.wheelsurfview;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Phases of a lottery wheel spin: before it starts (with the wheel's pointer view), each
 * animation frame, and the end with the position it stopped on and that prize's text.
 */
public interface RotateListener {

    void rotateBefore(ImageView view);

    void rotating(ValueAnimator animator);

    void rotateEnd(int position, String des);
}
