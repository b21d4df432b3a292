/*
 * Gives the guide library a white, centered 16sp hint view, with the same anchor, fit position and
 * offsets as the withdraw guide's GuideComponent.
 */
package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component

/**
 * Quiz key guide: the hint under the highlighted key (the guide clicks the key when dismissed).
 */
class GuideShape : Component {
    override fun getAnchor(): Int = 4

    override fun getFitPosition(): Int = 48

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = 8

    /**
     * A new TextView is built on every call from the inflater's context; the inflater itself
     * inflates nothing.
     */
    override fun getView(inflater: LayoutInflater): View = TextView(inflater.context).apply {
        text = "点这里填入正确的字"
        setTextColor(Color.WHITE)
        textSize = 16f
        gravity = Gravity.CENTER
    }
}
