/*
 * Describes one tip for the guide-view library: the inflated lottery-answer layout, placed by
 * fixed anchor and fit-position codes and shifted by -10 on x.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

class AnswerLotteryGuideView : Component {
    override fun getYOffset(): Int {
        return 0
    }

    override fun getXOffset(): Int {
        return -10
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getView(inflater: LayoutInflater): View {
        // 引导提示
        val view = inflater.inflate(R.layout.view_layer_answer_lottery, null)
        return view
    }

    override fun getAnchor(): Int {
        return 4
    }
}
