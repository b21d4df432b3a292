/*
 * Converts dp to pixels using the app's display density, rounding half up.
 */
@file:JvmName("DimensKt")

package unnamed

import me.hgj.jetpackmvvm.base.Ktx

fun Float.dp2px(): Int {
     val scale = Ktx.app.resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}
