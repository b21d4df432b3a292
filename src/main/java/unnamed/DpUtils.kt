/*
 * Every conversion, including the aliases and the extensions below, goes through dp2px or pxToDp.
 */
package unnamed

import android.content.res.Resources

/**
 * dp/px conversion on the device's display density, for callers that have no Context at hand.
 * Results are rounded to the nearest pixel (10 dp at density 2.75 gives 28 px).
 */
object DpUtils {
    /**
     * Read on each call, so a density change is picked up at once.
     */
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp2px(dp: Number): Int = (dp.toFloat() * density + 0.5f).toInt()

    @JvmStatic
    fun dp(dp: Number): Int = dp2px(dp)

    @JvmStatic
    fun dpToPx(dp: Number): Int = dp2px(dp)

    @JvmStatic
    fun dp2pxInt(dp: Number): Int = dp2px(dp)

    @JvmStatic
    fun toPx(dp: Number): Int = dp2px(dp)

    /**
     * For example, 28 px at density 2.75 gives 10.18; adding 0.5 makes 10.68, which is truncated
     * to 10 dp.
     */
    @JvmStatic
    fun pxToDp(px: Number): Int = (px.toFloat() / density + 0.5f).toInt()
}

/** [this] dp in px, e.g. `AbsoluteSizeSpan(size.dp)`. */
val Int.dp: Int
    get() = DpUtils.dp2px(this)

/** [this] dp in px, as a Float (for animator pivots). */
fun Float.dpToPx(): Float = DpUtils.dp2px(this).toFloat()

/** [dp] dp in px. */
fun dpToPx(dp: Int): Int = DpUtils.dp2px(dp)
