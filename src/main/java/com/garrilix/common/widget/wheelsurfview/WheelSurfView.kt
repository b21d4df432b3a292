package com.garrilix.common.widget.wheelsurfview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The lottery wheel: [prizes] sectors (1-based positions clockwise from the top) and a pointer
 * fixed at the top. [startRotate] spins the wheel a few turns and stops with the given position
 * under the pointer, telling the [RotateListener] before, on each frame and at the end.
 */
class WheelSurfView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The prize names, one per sector; the end callback describes the stop with one of them. */
    var prizes: List<String> = listOf(
        "快速过关", "时间加速包", "红包", "能量+1", "红包", "能量+10", "派对时间", "能量+5"
    )
        set(value) {
            field = value
            wheel.invalidate()
        }

    private var rotateListener: RotateListener? = null
    private var animator: ValueAnimator? = null

    /** Whether a spin is running (a second start is ignored meanwhile). */
    var isRotating = false
        private set

    private val wheel = object : View(context) {
        private val sectorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = 12f * resources.displayMetrics.density
        }
        private val colors = intArrayOf(Color.parseColor("#FF8A3D"), Color.parseColor("#FFC24A"))
        private val oval = RectF()

        override fun onDraw(canvas: Canvas) {
            val count = prizes.size
            if (count == 0) return
            val size = minOf(width, height).toFloat()
            oval.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
            val sweep = 360f / count
            for (i in 0 until count) {
                // Sector i is centred on i * sweep degrees clockwise from the top (-90).
                val start = -90f + i * sweep - sweep / 2
                sectorPaint.color = colors[i % colors.size]
                canvas.drawArc(oval, start, sweep, true, sectorPaint)
                val mid = Math.toRadians((start + sweep / 2).toDouble())
                val r = size * 0.32f
                canvas.drawText(
                    prizes[i], oval.centerX() + (r * Math.cos(mid)).toFloat(),
                    oval.centerY() + (r * Math.sin(mid)).toFloat(), textPaint
                )
            }
        }
    }

    private val pointer = ImageView(context)

    init {
        addView(wheel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(pointer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setRotateListener(listener: RotateListener?) {
        rotateListener = listener
    }

    /** The wheel's angle in degrees (the sector under the pointer follows from it). */
    val wheelRotation: Float get() = wheel.rotation

    /**
     * Spins to [position] (1..prizes.size); out-of-range positions are ignored. The spin lasts
     * [DURATION] ms, turns [TURNS] full circles and ends on the sector's centre.
     */
    fun startRotate(position: Int) {
        val count = prizes.size
        if (isRotating || position < 1 || position > count) return
        isRotating = true
        rotateListener?.rotateBefore(pointer)
        val sweep = 360f / count
        val from = wheel.rotation % 360f
        // Sector p sits at (p - 1) * sweep clockwise from the top; turning the wheel back by that
        // angle brings it under the pointer.
        val target = 360f * TURNS + (360f - (position - 1) * sweep) % 360f
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from, target).apply {
            duration = DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                wheel.rotation = it.animatedValue as Float
                rotateListener?.rotating(it)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isRotating = false
                    wheel.rotation = target % 360f
                    rotateListener?.rotateEnd(position, prizes[position - 1])
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.removeAllListeners()
        animator?.cancel()
        isRotating = false
        super.onDetachedFromWindow()
    }

    companion object {
        const val DURATION = 3000L
        const val TURNS = 4
    }
}
