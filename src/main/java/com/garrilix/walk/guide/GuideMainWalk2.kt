/*
 * Supplies the second main-screen guide layer: layer_main_walk_2 inflated without a parent, placed
 * by fixed anchor and fit codes, with offsets from dp2px of 2 and 16.
 */
package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.walk.R
import unnamed.dp2px

/**
 * 描述　：主界面蒙层 ２
 */
class GuideMainWalk2: Component {
    override fun getAnchor(): Int = 4

    override fun getFitPosition(): Int = 32

    override fun getXOffset(): Int = 2f.dp2px()

    override fun getYOffset(): Int = 16f.dp2px()

    override fun getView(inflater: LayoutInflater): View = inflater.inflate(R.layout.layer_main_walk_2,null)
}
