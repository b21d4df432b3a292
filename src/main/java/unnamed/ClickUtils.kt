/*
 * Java-friendly entry points: click forwards to setThrottledClick, and setViewEnabled sets the
 * view's enabled state for bindings.
 */
package unnamed

import android.view.View

/** View helpers: a throttled click listener and the `setViewEnabled` binding call. */
object ClickUtils {
    /** Sets a listener on [view] that runs [action] at most once per [interval] ms. */
    @JvmStatic
    fun click(view: View, interval: Long, action: (View) -> Unit) {
        view.setThrottledClick(interval, action)
    }

    @JvmStatic
    fun setViewEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }
}
