/*
 * On a non-null Activity, shows a SplashView for a module type and invokes the callback when the
 * view closes.
 */
package unnamed

import android.app.Activity
import com.garrilix.walk.widget.SplashView

fun Activity?.showSplash(moduleType: String, callback: ActionCallback2<Unit>? = null) {
    if (this == null) {
        return
    }

    SplashView(this).apply {
        setCloseListener {
            callback?.invoke()
        }
        show(moduleType)
    }
}
