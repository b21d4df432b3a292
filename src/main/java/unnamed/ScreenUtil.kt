/*
 * Size queries delegate to ScreenUtils; scaling reads the system display metrics, so it needs no
 * Context.
 */
package unnamed

import android.content.Context
import android.content.res.Resources

/**
 * Second name of [ScreenUtils] for sizes, plus [scaleHeight], which scales a length measured on the
 * 1080 px wide design draft to this screen's width.
 */
object ScreenUtil {
    private const val DESIGN_WIDTH = 1080f

    @JvmStatic
    fun getScreenHeight(context: Context): Int = ScreenUtils.getScreenHeight(context)

    @JvmStatic
    fun scaleHeight(designPx: Number): Int {
        val width = Resources.getSystem().displayMetrics.widthPixels
        // Rounds half up for positive lengths; example: 100 design px on a 720 px wide screen
        // gives 66.67 + 0.5, truncated to 67.
        return (designPx.toFloat() * width / DESIGN_WIDTH + 0.5f).toInt()
    }
}
