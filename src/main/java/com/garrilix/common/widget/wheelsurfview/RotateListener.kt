package com.garrilix.common.widget.wheelsurfview

import android.animation.ValueAnimator
import android.widget.ImageView

/** Told about a lottery wheel's spin: before it starts, on each frame, and where it stopped. */
interface RotateListener {
    /** Before the spin starts; [view] is the wheel's start button. */
    fun rotateBefore(view: ImageView?)

    /** On each frame of the spin. */
    fun rotating(animator: ValueAnimator?)

    /** The spin stopped on prize [position], described by [des]. */
    fun rotateEnd(position: Int, des: String?)
}
