/*
 * dpToPx forwards to DpUtils.dpToPx, rounding to the nearest pixel.
 */
package unnamed

/** Second name of [DpUtils]. */
object DensityUtil {
    @JvmStatic
    fun dpToPx(dp: Number): Int = DpUtils.dpToPx(dp)
}
