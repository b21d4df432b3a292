/*
 * Both entry points share one styling routine, so the tab looks the same on creation and on every
 * return.
 */
package unnamed

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/**
 * The status bar of a top-level tab page (the task centre): transparent over the page's own
 * header, dark icons on the white bars. [setup] styles it when the page's views are made, and
 * [refresh] styles it again whenever the tab becomes visible, since the neighbouring tabs of the
 * same activity set their own bar styles.
 */
object PageHelper {

    @JvmStatic
    fun setup(activity: Activity?) = apply(activity)

    @JvmStatic
    fun refresh(activity: Activity?) = apply(activity)

    private fun apply(activity: Activity?) {
        // A missing, finishing or destroyed activity is left alone, so a late call does nothing.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        // The settings only take effect at init(), which therefore has to come last; white
        // navigation bar, dark status icons, no keyboard handling.
        ImmersionBar.with(activity).run {
            transparentStatusBar()
            fullScreen(false)
            keyboardEnable(false)
            statusBarDarkFont(true)
            navigationBarColor("#ffffff")
            init()
        }
    }
}
