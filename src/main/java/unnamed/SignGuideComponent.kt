/*
 * Supplies the guide library with the hint's placement and view. The view is a TextView built in
 * code, the inflater is used only for its context, and the 16f text size is in sp.
 */
package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component

/**
 * Quiz page guide: the hint below the sign-in icon, shown while today's sign-in is open.
 */
class SignGuideComponent : Component {
    override fun getAnchor(): Int = 4

    override fun getFitPosition(): Int = 48

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = 8

    override fun getView(inflater: LayoutInflater): View = TextView(inflater.context).apply {
        text = "签到领取能量"
        setTextColor(Color.WHITE)
        textSize = 16f
        gravity = Gravity.CENTER
    }
}
