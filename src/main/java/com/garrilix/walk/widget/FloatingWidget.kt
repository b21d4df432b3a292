package com.garrilix.walk.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import java.lang.ref.WeakReference

/**
 * The floating icon of the home page (a red packet or an event entry): an image that bobs up and
 * down while shown. [init] shows it, [start] starts the bobbing by the offset (dp) set with
 * [setOffset], [stop] stops it and hides the icon. The activity it floats over is kept weakly, and
 * nothing starts once that activity is finishing.
 */
class FloatingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var activityRef: WeakReference<Activity>? = null
    private var offsetDp: Int = 8
    private var animator: ObjectAnimator? = null

    /** Makes the icon visible and resets it to its resting place. */
    fun init() {
        animator?.cancel()
        translationY = 0f
        visibility = View.VISIBLE
    }

    fun setActivity(activity: Activity?) {
        activityRef = activity?.let { WeakReference(it) }
    }

    fun attachTo(activity: Activity?) = setActivity(activity)

    /** How far (dp) the icon moves up and down. */
    fun setOffset(offset: Int) {
        offsetDp = offset
    }

    fun setPosition(offset: Int) = setOffset(offset)

    fun start() {
        val activity = activityRef?.get()
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        visibility = View.VISIBLE
        animator?.cancel()
        val px = offsetDp * resources.displayMetrics.density
        animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, -px, 0f).apply {
            duration = 1600L
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    fun isRunning(): Boolean = animator?.isRunning == true

    fun stop() {
        animator?.cancel()
        animator = null
        translationY = 0f
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
