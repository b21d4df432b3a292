package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ViewFlipper

/**
 * A vertical marquee: shows one item view of its [BaseMarqueeAdapter] at a time and, while more
 * than one item is there, flips up to the next one every [flipInterval] ms. Setting an adapter (or
 * the adapter's data changing) rebuilds the item views and starts flipping again; so does
 * attaching the marquee to a window after [stopFlipping].
 */
class XMarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    private var adapter: BaseMarqueeAdapter<*>? = null

    init {
        // Flipping (re)starts whenever the marquee is attached to a window.
        isAutoStart = true
        flipInterval = FLIP_INTERVAL
        inAnimation = slide(1f, 0f)
        outAnimation = slide(0f, -1f)
    }

    fun setAdapter(adapter: BaseMarqueeAdapter<*>?) {
        this.adapter?.setOnDataChangedListener(null)
        this.adapter = adapter
        adapter?.setOnDataChangedListener { rebuild() }
        rebuild()
    }

    fun getAdapter(): BaseMarqueeAdapter<*>? = adapter

    private fun rebuild() {
        stopFlipping()
        removeAllViews()
        val adapter = adapter ?: return
        for (position in 0 until adapter.itemCount) {
            val itemView = adapter.createView(this)
            adapter.bindView(this, itemView, position)
            addView(itemView)
        }
        if (adapter.itemCount > 1) startFlipping()
    }

    private fun slide(fromY: Float, toY: Float): Animation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
        ).apply { duration = ANIMATION_DURATION }

    private companion object {
        const val FLIP_INTERVAL = 3000
        const val ANIMATION_DURATION = 500L
    }
}
