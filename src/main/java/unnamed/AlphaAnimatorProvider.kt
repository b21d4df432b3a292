/*
 * Builds one 300 ms linear animator on a view's alpha, from the given start value (0 by default)
 * to fully opaque.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AlphaAnimatorProvider(
    private val alpha: Float = 0f
) : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        // With the default start of 0, the view fades in from invisible.
        val objectAnimator = ObjectAnimator.ofFloat(view, "alpha", alpha, 1f)
        objectAnimator.duration = 300
        objectAnimator.interpolator = LinearInterpolator()
        return arrayOf(objectAnimator)
    }
}
