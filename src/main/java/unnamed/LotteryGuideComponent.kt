/*
 * Gives the guide library a white, centered 16sp hint; it differs from GuideShape and
 * GuideComponent only in anchor 2 and y offset -8, where they use 4 and 8.
 */
package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component

/**
 * Quiz page guide: the hint above the lottery button.
 */
class LotteryGuideComponent : Component {
    override fun getAnchor(): Int = 2

    override fun getFitPosition(): Int = 48

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = -8

    override fun getView(inflater: LayoutInflater): View = TextView(inflater.context).apply {
        text = "抽奖可获得能量和道具"
        setTextColor(Color.WHITE)
        textSize = 16f
        gravity = Gravity.CENTER
    }
}
