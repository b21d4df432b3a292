/*
 * State is shared across all advised clicks: the last accepted view, its id and its time.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import org.aspectj.lang.ProceedingJoinPoint

/**
 * Click aspect that lets a tap through only when the same view was not tapped within
 * [MIN_INTERVAL_MS]; a repeated tap is dropped and the advised onClick does not run.
 */
class ClickTracker private constructor() {

    private var lastViewId = View.NO_ID
    private var lastView: View? = null
    private var lastClickTime = 0L

    fun aroundClick(joinPoint: ProceedingJoinPoint) {
        // The first View argument; when none is found the view is null and the tap is never
        // throttled.
        val view = joinPoint.args.firstOrNull { it is View } as View?
        val now = SystemClock.elapsedRealtime()
        val sameView = view != null && (view === lastView || (view.id != View.NO_ID && view.id == lastViewId))
        // A second tap 300 ms after an accepted one on the same view is dropped and does not move
        // the recorded time.
        if (sameView && now - lastClickTime < MIN_INTERVAL_MS) {
            return
        }
        lastView = view
        lastViewId = view?.id ?: View.NO_ID
        lastClickTime = now
        try {
            // Errors from the click body are printed, not rethrown.
            joinPoint.proceed()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val MIN_INTERVAL_MS = 500L

        private val instance = ClickTracker()

        @JvmStatic
        fun getInstance(): ClickTracker = instance
    }
}
