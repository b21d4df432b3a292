/*
 * Helpers for starting an activity of a reified type and for converting between pixels and dp,
 * including the default display's size expressed in dp. Each conversion scales by the display
 * density and rounds half up.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * 启动类型 T 对应的页面，block 可在启动前设置 Intent
 */
inline fun <reified T> startActivity(context: Context, block: (Intent) -> Unit) {
    // reified T lets the Intent name T's class at run time; block runs before startActivity, so
    // extras or flags it sets take effect.
    val intent = Intent(context, T::class.java)
    block(intent)
    context.startActivity(intent)
}

/**
 * 获取屏幕的高度，单位是dp
 */
fun getScreenHeight(context: Context): Int {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metric = DisplayMetrics()
    // getMetrics fills metric with the default display's pixel size, which is then converted to
    // dp.
    windowManager.defaultDisplay.getMetrics(metric)
    return pxToDp(metric.heightPixels.toFloat(), context)
}

/**
 * 获取屏幕的宽度，单位是dp
 */
fun getScreenWidth(context: Context): Int {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metric = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metric)
    return pxToDp(metric.widthPixels.toFloat(), context)
}

/**
 * dp转成px，单位转换
 */
fun dpToPx(dp: Float, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive values to nearest: 10 dp at density 2.75 gives
    // 27.5 + 0.5, truncated to 28.
    return (dp * scale + 0.5f).toInt()
}

/**
 * px转成dp，单位转换
 */
fun pxToDp(px: Float, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    // Same rounding in reverse: 1080 px at density 3 gives 360 + 0.5, truncated to 360.
    return (px / scale + 0.5f).toInt()
}
