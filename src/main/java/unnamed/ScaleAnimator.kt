/*
 * Runs scale-and-fade animations on a view through ViewAnimator. prepare shrinks the view to 0.95
 * and makes it transparent, and scaleIn grows it back to full size and opacity. scaleOut shrinks
 * it toward a pivot, to 0.1 scale and 0.2 alpha. Both animations are linear and last the given
 * number of milliseconds.
 */
package unnamed

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator

class ScaleAnimator(
        target: View,
        private val pivotX: Float?,
        private val pivotY: Float?,
        duration: Int
) : ViewAnimator(target, duration) {

    private var startScale = 0.95f

    private fun centerPivot() {
        view.pivotX = view.measuredWidth * 0.5f
        view.pivotY = view.measuredHeight * 0.5f
    }

    override fun scaleIn() {
        // Posted so the grow starts after the centering pivot queued by prepare has been applied.
        view.post {
            view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(duration.toLong())
                    .setInterpolator(LinearInterpolator())
                    .start()
        }
    }

    override fun prepare() {
        view.scaleX = startScale
        view.scaleY = startScale
        view.alpha = 0f
        // Posted because measuredWidth and measuredHeight can still be 0 before measurement; for
        // example, a 200x100 view gets pivot (100, 50).
        view.post {
            centerPivot()
        }
    }

    override fun scaleOut() {
        if (isCancelled) {
            return
        }
        // A missing pivot falls back to 0.2 pixels on each axis, which puts it almost at the
        // top-left corner.
        view.pivotX = pivotX ?: 0.2f
        view.pivotY = pivotY ?: 0.2f

        val animator: ViewPropertyAnimator = view.animate()
                .scaleX(0.1f)
                .scaleY(0.1f)
                .alpha(0.2f)
                .setDuration(duration.toLong())
                .setInterpolator(LinearInterpolator())
        // Hands the animator to the base class before start, so its settings apply to this run.
        configure(animator)
        animator.start()
    }
}
