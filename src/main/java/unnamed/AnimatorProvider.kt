package unnamed

import android.animation.Animator
import android.view.View

/**
 * Provides the animators for the given view.
 */
interface AnimatorProvider {
    /**
     * Each call should return animators for the given view, and the array may be empty.
     */
    fun createAnimators(radioView: View): Array<Animator>
}
