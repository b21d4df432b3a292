/*
 * Supplies the step-gold coach mark's bubble view to the guide library. It inflates
 * layer_main_walk_1 and forwards taps on clickGetGoldBtn to a callback, which does nothing until
 * setCallback replaces it.
 */
package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.walk.R

class GuideMainWalk1 : Component {
    private var callback: (() -> Unit) = {}

    override fun getXOffset(): Int = -5

    override fun getFitPosition(): Int = 16

    override fun getAnchor(): Int = 3

    override fun getYOffset(): Int = 0
    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_main_walk_1, null)
        view.findViewById<View>(R.id.clickGetGoldBtn)
            .setOnClickListener {
                callback.invoke()
            }
        return view
    }

    fun setCallback(action: () -> Unit) {
        callback = action
    }
}
