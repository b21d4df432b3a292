/*
 * Every styling call resolves the host to a Window through activityOf and windowOf, then either
 * sets window flags or edits the decor view's system UI flags through setUiFlags. Many public
 * names are aliases of a few routines, so they behave alike. The UI-flag calls only add bits,
 * except lightStatusBar, which clears the light-icon bit, so hide and layout flags stay until
 * something else clears them. Size queries delegate to DeviceUtil, apart from the status bar
 * height, which reads the framework dimension.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.garrilix.common.utils.DeviceUtil

/**
 * Screen sizes and status/navigation bar styling. The styling calls take whatever host the caller
 * has (an Activity, a Fragment, a Context that wraps an Activity, or a Window) and do nothing when
 * no window can be found (a null or already detached host).
 *
 * "Light" status bar calls give light (white) icons for dark backgrounds; "dark" calls give dark
 * icons for light backgrounds.
 */
@Suppress("DEPRECATION")
object ScreenUtils {

    /**
     * Unwraps chains of wrappers, such as a theme wrapper around an activity; an application
     * context ends in a non-wrapper context, so it gives null.
     */
    private fun activityOf(host: Any?): Activity? = when (host) {
        is Activity -> host
        is Fragment -> host.activity
        is ContextWrapper -> {
            var c: Context? = host
            while (c is ContextWrapper && c !is Activity) c = c.baseContext
            c as? Activity
        }
        else -> null
    }

    private fun windowOf(host: Any?): Window? =
        if (host is Window) host else activityOf(host)?.window

    /**
     * Falls back to the system resources, which still hold the framework's status_bar_height.
     */
    private fun resourcesOf(host: Any?): Resources = when (host) {
        is Context -> host.resources
        is Fragment -> host.context?.resources ?: Resources.getSystem()
        else -> activityOf(host)?.resources ?: Resources.getSystem()
    }

    /** Height of the system status bar in px, 0 when the system does not declare one. */
    @JvmStatic
    fun getStatusBarHeight(host: Any?): Int {
        val res = resourcesOf(host)
        // getIdentifier returns 0 when the dimension is not declared, and the height is then 0.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int = DeviceUtil.dpToPx(context, dp)

    /** Screen width in px. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = DeviceUtil.getScreenWidthPx(context)

    /** Screen height in px. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = DeviceUtil.getScreenHeightPx(context)

    private fun setUiFlags(host: Any?, add: Int, clear: Int = 0) {
        val decor = windowOf(host)?.decorView ?: return
        // Clears first, then adds, so a bit in both masks ends up set. Example: with the light bit
        // set and cleared, adding 0 leaves it off.
        decor.systemUiVisibility = (decor.systemUiVisibility and clear.inv()) or add
    }

    /** Lays the content out under a fully transparent status bar. */
    @JvmStatic
    fun transparentStatusBar(host: Any?) {
        val window = windowOf(host) ?: return
        // A translucent status bar draws its own scrim over statusBarColor, and the colour only
        // applies while the window draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // Layout-fullscreen lets content reach under the bar; stable keeps the insets the same
        // when bars show or hide.
        setUiFlags(host, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }

    /**
     * These aliases all make the same transparent bar; none of them sets a partial alpha.
     */
    @JvmStatic
    fun setStatusBarTransparent(host: Any?) = transparentStatusBar(host)

    @JvmStatic
    fun setTransparentStatusBar(host: Any?) = transparentStatusBar(host)

    @JvmStatic
    fun setStatusBarTranslucent(host: Any?) = transparentStatusBar(host)

    @JvmStatic
    fun setTranslucentStatus(host: Any?) = transparentStatusBar(host)

    @JvmStatic
    fun setTranslucentStatusBar(host: Any?) = transparentStatusBar(host)

    @JvmStatic
    fun setStatusBarAlpha(host: Any?) = transparentStatusBar(host)

    /** Content under the status bar, which stays visible: same as [transparentStatusBar]. */
    @JvmStatic
    fun fitStatusBar(host: Any?) = transparentStatusBar(host)

    /** Light (white) status bar icons. */
    @JvmStatic
    fun lightStatusBar(host: Any?) {
        // The light-icon flag exists from Android 6.0; below that, icon colour is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setUiFlags(host, 0, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    @JvmStatic
    fun setLightStatusBar(host: Any?) = lightStatusBar(host)

    @JvmStatic
    fun setStatusBarLightMode(host: Any?) = lightStatusBar(host)

    /** Dark status bar icons. */
    @JvmStatic
    fun setStatusBarDark(host: Any?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Setting the flag gives dark icons; the rest of the flags stay as they were.
            setUiFlags(host, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    @JvmStatic
    fun setDarkStatusBar(host: Any?) = setStatusBarDark(host)

    /** Transparent status bar with dark icons (pages on a light background). */
    @JvmStatic
    fun setStatusBar(host: Any?) {
        // transparentStatusBar adds layout bits without touching the icon bit, so the dark icons
        // set next persist.
        transparentStatusBar(host)
        setStatusBarDark(host)
    }

    /** Transparent status bar with light icons (pages on a coloured background). */
    @JvmStatic
    fun setStatusBarStyle(host: Any?) {
        transparentStatusBar(host)
        lightStatusBar(host)
    }

    @JvmStatic
    fun hideStatusBar(host: Any?) {
        // The window flag hides the bar; showStatusBar clears only this flag, not the UI layout
        // flags.
        windowOf(host)?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @JvmStatic
    fun showStatusBar(host: Any?) {
        windowOf(host)?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /** Hides the status bar and lays the content out over the whole screen. */
    @JvmStatic
    fun fullScreen(host: Any?) {
        hideStatusBar(host)
        // Without the layout flags the content would keep the hidden bar's space free.
        setUiFlags(host, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }

    @JvmStatic
    fun makeFullScreen(host: Any?) = fullScreen(host)

    @JvmStatic
    fun setFullScreen(host: Any?) = fullScreen(host)

    /** Hides the navigation bar; a swipe from the edge brings it back for a while. */
    @JvmStatic
    fun hideNavigationBar(host: Any?) {
        // Sticky immersion only works together with hiding the navigation bar, which is why both
        // are set.
        setUiFlags(
            host,
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        )
    }

    /** Sticky immersive mode: status and navigation bars hidden. */
    @JvmStatic
    fun setImmersive(host: Any?) {
        // Adds the bits to the existing flags; none of the calls here removes them again.
        setUiFlags(
            host,
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        )
    }

    @JvmStatic
    fun setNavigationBarTransparent(host: Any?) {
        val window = windowOf(host) ?: return
        // Like the status bar colour, the navigation bar colour applies only while the window
        // draws system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = Color.TRANSPARENT
        setUiFlags(host, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }
}
