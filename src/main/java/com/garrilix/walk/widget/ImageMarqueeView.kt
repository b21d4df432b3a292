/*
 * Runs an auto-advancing image carousel. A ViewPager2 inflated into this layout is filled with
 * placeholder fragments, and each fragment's content view is passed to a FragmentViewObserver as
 * that fragment's lifecycle changes. Every page selection first wraps the edges without animation,
 * then schedules a fake-drag scroll to the next page after a delay. A touch sets autoScrollEnabled
 * false and its release sets it back after 300 ms, so edge wraps wait while a finger is down.
 * setupPager must be called before any scrolling can happen.
 */
package com.garrilix.walk.widget

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

import com.garrilix.mvvm.ext.bindFragmentAdapter
import com.garrilix.walk.R
import com.garrilix.walk.home.fragment.EmptyFragment

import unnamed.WeakHandler

class ImageMarqueeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var pager: ViewPager2? = null
    private val autoScrollDelay = 3000L // 自动滚动延迟3s
    private val scrollDuration = 1000L //滚动过程时间
    /**
     * Runs the delayed next-page scrolls posted from onPageSelected; they are cleared on each new
     * selection and on detach.
     */
    private val scrollHandler = WeakHandler(Looper.getMainLooper()) { message ->
        runScrollMessage(message)
    }
    /**
     * Gates the edge wrap. It is false while a finger is down and true only when there are at
     * least two fragments.
     */
    private var autoScrollEnabled = false
    /**
     * Carries the 300 ms wrap retries; it is cleared at the start of every wrapAroundIfNeeded, so
     * at most one retry is pending.
     */
    private val autoScrollHandler = WeakHandler(Looper.getMainLooper()) { message ->
        runAutoScrollMessage(message)
    }
    private val fragments: ArrayList<Fragment> = ArrayList(0)

    private var viewLifecycleObserver: FragmentViewObserver? = null

    fun setViewLifecycleObserver(observer: FragmentViewObserver) {
        viewLifecycleObserver = observer
    }


    /**轮播滚动过程中跳转到相同item，重新开始轮播*/
    private fun wrapAroundIfNeeded() {
        autoScrollHandler.removeCallbacksAndMessages(null)
        // With 5 fragments, reaching index 4 jumps to index 1 and reaching index 0 jumps to index
        // 3, so the carousel does not stay on either end page while wrapping is enabled.
        if ((fragments.size > 0) && (pager?.currentItem == fragments.size - 1)) {
            if (autoScrollEnabled) {
                // Ends a fake drag from smoothScrollToPage that is still in progress before
                // jumping.
                if (pager?.isFakeDragging == true) {
                    pager?.endFakeDrag()
                }
                // we need to jump to the first item without animating this change
                // as if there was no 0-page
                pager?.setCurrentItem(1, false)
            } else {
                // While a touch keeps auto-scroll off, this retries every 300 ms until it is
                // turned back on.
                autoScrollHandler.postDelayed({
                    wrapAroundIfNeeded()
                }, 300)
            }
        } else if (pager?.currentItem == 0) {
            if (autoScrollEnabled) {
                if (pager?.isFakeDragging == true) {
                    pager?.endFakeDrag()
                }
                // we need to jump to the last but one item without animating this change
                // as if there was no last (size - 1) page
                pager?.setCurrentItem(fragments.size - 2, false)
            } else {
                autoScrollHandler.postDelayed({
                    wrapAroundIfNeeded()
                }, 300)
            }
        }
    }

    private fun scrollToNextPage() {
        // With 5 items and current item 2 the target is 3; the modulo would send the last item to
        // 0.
        pager?.adapter?.itemCount?.takeIf { it > 0 }?.let {
            val i = (pager?.currentItem ?: 0)
            pager?.smoothScrollToPage(nextItemVisibleDx = (i + 1) % it, duration = scrollDuration)
        }
    }

    /**创建count个占位fragment，其生命周期变化时通知观察者 */
    private fun initFragmentList(count: Int) {
        fragments.clear()
        // A non-positive count leaves the list empty, which later turns auto-scroll off.
        if (count <= 0) return
        for (index in 0 until count) {
            val fragment = EmptyFragment()
            // The observer fires on every lifecycle event of this fragment, but only while its
            // view holds the content layout; events while the view is null are dropped. index %
            // count always equals index here.
            fragment.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                fragment.view?.findViewById<FrameLayout>(R.id.fragment_empty_content_layout)?.let {
                    viewLifecycleObserver?.onFragmentViewReady(
                        index % count,
                        it,
                        source,
                        event
                    )
                }
            })
            fragments.add(fragment)
        }
    }

    /**
     * Runs the Runnable posted with postDelayed, if the message carries one.
     */
    private fun runAutoScrollMessage(message: Message) {
        message.callback?.run()
    }

    private fun runScrollMessage(message: Message) {
        message.callback?.run()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press stops wrap jumps, but a queued next-page scroll stays pending.
                autoScrollEnabled = false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Uses the view's own handler, not the marquee handlers, so cancelPendingScroll
                // does not clear this post.
                handler.postDelayed({
                    if (fragments.size > 1) {
                        autoScrollEnabled = true
                    }
                }, 300)

            }
        }
        // Events always go on to the children, so the pager still receives the drag.
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a queued next-page scroll from firing after the view leaves the window; wrap
        // retries are not cleared here.
        cancelPendingScroll()
    }

    fun cancelPendingScroll() {
        scrollHandler.removeCallbacksAndMessages(null)
    }

    fun setupPager(activity: FragmentActivity, count: Int) {
        // The layout is inflated only once; later calls reuse the same pager and rebuild the
        // fragments.
        if (pager == null) {
            LayoutInflater.from(activity).inflate(R.layout.marquee_view, this, true)
            pager = findViewById(R.id.marquee_pager)
        }
        initFragmentList(count)
        autoScrollEnabled = fragments.size > 1
        pager?.bindFragmentAdapter(activity, fragments)

        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                wrapAroundIfNeeded()

                // Each selection replaces the previously scheduled scroll, so only one is ever
                // pending.
                scrollHandler.removeCallbacksAndMessages(null)
                // With 5 fragments, positions 0 to 3 schedule a scroll 3 s later. Position 4 does
                // not, because the wrap to index 1 triggers its own selection.
                if ((fragments.size > 0) && (position != fragments.size - 1)) {
                    scrollHandler.postDelayed({
                        scrollToNextPage()
                    }, autoScrollDelay)
                }
            }
        })
        // Keeps every other page alive, for example 4 for 5 fragments, and 1 when there is one
        // fragment or none.
        pager?.offscreenPageLimit = if (fragments.size > 1) fragments.size - 1 else 1
    }


    @SuppressLint("ClickableViewAccessibility")
    fun ViewPager2.smoothScrollToPage(
        nextItemVisibleDx: Int,
        duration: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
        pagePxWidth: Int = width
    ) {
        // Going from item 2 to item 3 on a 1080 px wide pager gives a pxToDrag of 1080.
        val pxToDrag: Int = pagePxWidth * (nextItemVisibleDx - currentItem)
        val animator = ValueAnimator.ofInt(0, pxToDrag)
        var previousValue = 0
        animator.addUpdateListener { valueAnimator ->
            val currentValue = valueAnimator.animatedValue as Int
            val currentPxToDrag = (currentValue - previousValue).toFloat()
            // Only the change since the last frame is dragged. The sign is flipped because
            // fakeDragBy moves like a finger, which goes negative toward later pages.
            fakeDragBy(-currentPxToDrag)
            previousValue = currentValue
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                // ValueAnimator.cancel also ends the animation, so a cancelled scroll still ends
                // its fake drag here.
                endFakeDrag()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.interpolator = interpolator
        animator.duration = duration
        // Replaces any earlier touch listener on the pager. A press cancels the animation, and
        // returning false leaves the touch to normal paging.
        this.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                animator.cancel()
            }
            false
        }
        animator.start()
    }

    /**
     * Implemented by the owner to fill each placeholder's content layout; index is the fragment's
     * position in the list.
     */
    interface FragmentViewObserver {
        fun onFragmentViewReady(
            index: Int,
            contentLayout: FrameLayout,
            lifecycleOwner: LifecycleOwner,
            event: Lifecycle.Event
        )
    }

}
