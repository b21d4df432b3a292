/*
 * Reduces any host to an Activity, then tests that activity's finishing and destroyed flags. The
 * three extra names and the Activity extension all call isAlive unchanged.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment

/**
 * Whether a screen can still be used for UI work (dialogs, ads, fragment transactions): an
 * Activity that is neither finishing nor destroyed. The host may be an Activity, a Fragment (its
 * activity, while it is added) or a Context that wraps an Activity; null and anything else count
 * as not alive.
 */
object ActivityUtil {
    @JvmStatic
    fun isAlive(host: Any?): Boolean {
        val activity: Activity? = when (host) {
            is Activity -> host
            is Fragment -> if (host.isAdded) host.activity else null
            is ContextWrapper -> {
                var c: Context? = host
                // Unwraps base contexts until an Activity or a non-wrapper is reached: a theme
                // wrapper around an Activity yields that Activity, while an application context
                // ends at a non-Activity and gives false.
                while (c is ContextWrapper && c !is Activity) c = c.baseContext
                c as? Activity
            }
            else -> null
        }
        // Both flags are needed: isFinishing turns true once finish is called, and isDestroyed
        // only after onDestroy.
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    @JvmStatic
    fun isActivityAlive(host: Any?): Boolean = isAlive(host)

    @JvmStatic
    fun isValid(host: Any?): Boolean = isAlive(host)

    @JvmStatic
    fun isActivityValid(host: Any?): Boolean = isAlive(host)
}

/** `activity.isAlive()`: see [ActivityUtil.isAlive]. */
fun Activity.isAlive(): Boolean = ActivityUtil.isAlive(this)
