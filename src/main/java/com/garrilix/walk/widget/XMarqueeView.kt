/*
 * Cycles through item views built from an adapter by posting flipRunnable on this view's own
 * queue, and queues it only while three things hold: flipping, attached, and more than one child.
 * updateRunning is the one place that drops any pending run and queues a new one, so every change
 * of state goes through it. rebuild replaces all children and then calls startFlipping, and from
 * setAdapter onward the adapter's data listener calls rebuild.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ViewAnimator

/**
 * A vertical marquee: shows one item view of its [BaseMarqueeAdapter] at a time and, while it is
 * flipping, attached to a window and holds more than one item, slides up to the next one every
 * [FLIP_INTERVAL] ms. Setting an adapter (or the adapter's data changing) rebuilds the item views
 * and starts flipping; so does attaching the marquee to a window after [stopFlipping].
 */
class XMarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewAnimator(context, attrs) {

    private var adapter: BaseMarqueeAdapter<*>? = null
    private var flipping = false
    private var attached = false

    private val flipRunnable = object : Runnable {
        override fun run() {
            // Each run queues itself again, so with three items the display goes 0, 1, 2 and then
            // back to 0 every 3000 ms, until one of these checks fails and the chain stops.
            if (!flipping || !attached || childCount < 2) return
            showNext()
            postDelayed(this, FLIP_INTERVAL)
        }
    }

    init {
        inAnimation = slide(1f, 0f)
        outAnimation = slide(0f, -1f)
    }

    fun setAdapter(adapter: BaseMarqueeAdapter<*>?) {
        // Clearing the old adapter's listener first means its later data changes cannot rebuild
        // this view after it has been replaced.
        this.adapter?.setOnDataChangedListener(null)
        this.adapter = adapter
        adapter?.setOnDataChangedListener { rebuild() }
        rebuild()
    }

    fun getAdapter(): BaseMarqueeAdapter<*>? = adapter

    fun startFlipping() {
        flipping = true
        updateRunning()
    }

    fun stopFlipping() {
        flipping = false
        updateRunning()
    }

    fun isFlipping(): Boolean = flipping

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        startFlipping()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        updateRunning()
    }

    private fun updateRunning() {
        // Removing before posting means repeated calls never leave two runs queued, which would
        // make the items advance twice per interval.
        removeCallbacks(flipRunnable)
        if (flipping && attached && childCount > 1) postDelayed(flipRunnable, FLIP_INTERVAL)
    }

    private fun rebuild() {
        // With a null adapter or an itemCount of 0 the view ends up empty, and the startFlipping
        // call below then queues nothing because there are fewer than two children.
        removeAllViews()
        val adapter = adapter
        if (adapter != null) {
            for (position in 0 until adapter.itemCount) {
                val itemView = adapter.createView(this)
                adapter.bindView(this, itemView, position)
                addView(itemView)
            }
        }
        startFlipping()
    }

    private fun slide(fromY: Float, toY: Float): Animation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
        ).apply { duration = ANIMATION_DURATION }

    private companion object {
        const val FLIP_INTERVAL = 3000L
        const val ANIMATION_DURATION = 500L
    }
}
