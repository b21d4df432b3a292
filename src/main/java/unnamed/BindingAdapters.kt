/*
 * Data-binding adapters that scale sizes and margins to the screen. Values tagged w_ are
 * multiplied by screen width over 360, and values tagged h_ by height minus the status bar over
 * 800. Each adapter changes only attributes given as positive numbers, then writes the layout
 * params back so the view is laid out again.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.common.app.AppExitHelper
import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.DeviceUtil
import java.util.Locale

object BindingAdapters {
    //获取当前App的缩放比例
    @JvmStatic
    fun getWidthScale(): Float {

        // Width in pixels over 360, rounded to two decimals; for example, 1080 px gives 3.00. Any
        // exception falls back to 2.0.
        return try {
            val screenWidth = DeviceUtil.getScreenWidthPx(CommonApp.context)
            (String.format(Locale.US, "%.2f", screenWidth * 1.0f / 360)).toFloat()
        } catch (e: Exception) {
            2.0f
        }

    }

    @JvmStatic
    @BindingAdapter(
        requireAll = false,
        value = ["w_top_margin", "h_top_margin", "h_bottom_margin", "h_margin"]
    )
    fun setViewMargins(
        view: View,
        wTopMargin: Int,
        hTopMargin: Int,
        hBottomMargin: Int,
        hMargin: Int
    ) {
        val lp = view.layoutParams
        val wScale = getWidthScale()
        val hScale = getHeightScale()
        // Margins can only be set on MarginLayoutParams; views with other params are left as they
        // are.
        if (lp !is ViewGroup.MarginLayoutParams) {
            return
        }
        // A positive h_margin wins over every other attribute and sets all four sides to the same
        // height-scaled value.
        if (hMargin > 0) {
            (hMargin * hScale).toInt().apply { lp.setMargins(this, this, this, this) }
            return
        } else {
            lp.leftMargin = lp.leftMargin
            lp.rightMargin = lp.rightMargin
            // w_top_margin takes precedence over h_top_margin; if neither is positive, the
            // existing top margin is kept.
            lp.topMargin = if (wTopMargin > 0) {
                (wTopMargin * wScale).toInt()
            } else {
                if (hTopMargin > 0) {
                    (hTopMargin * hScale).toInt()
                } else {
                    lp.topMargin
                }
            }
            lp.bottomMargin = if (hBottomMargin > 0) {
                (hBottomMargin * hScale).toInt()
            } else {
                lp.bottomMargin
            }
        }
        view.layoutParams = lp
    }


    @JvmStatic
    fun getHeightScale(): Float {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(AppExitHelper.getInstance().getCurrentActivity())

        return try {
            // Usable height over 800; for example, 1920 px minus an 80 px status bar gives 1840 /
            // 800 = 2.30.
            val screenHeight = DeviceUtil.getScreenHeightPx(CommonApp.context) - statusBarHeight
            (String.format(Locale.US, "%.2f", screenHeight * 1.0f / 800)).toFloat()
        } catch (e: Exception) {
            2.0f
        }
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["w_width", "w_height", "h_height"])
    fun setViewSize(view: View, wWidth: Int, wHeight: Int, hHeight: Int) {
        val lp = view.layoutParams
        val wScale = getWidthScale()
        val hScale = getHeightScale()
        if (wWidth > 0) {
            lp.width = (wWidth * wScale).toInt()
        }
        if (wHeight > 0) {
            lp.height = (wHeight * wScale).toInt()
        }
        // h_height is applied after w_height, so when both are positive the height-scaled value
        // wins.
        if (hHeight > 0) {
            lp.height = (hHeight * hScale).toInt()
        }
        view.layoutParams = lp
    }

}
