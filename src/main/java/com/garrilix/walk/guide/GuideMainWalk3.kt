/*
 * Builds the third guide layer, which shows a snapshot of targetView and forwards clicks on that
 * image to a caller-supplied callback.
 */
package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.binioter.guideview.Component
import com.garrilix.walk.R

/**
 * 描述　：主界面蒙层 ３
 */
class GuideMainWalk3(private val targetView: View) : Component {

    /**
     * No-op by default; it is read when the click happens, so a setCallback made after getView
     * still applies.
     */
    private var callback: () -> Unit = {}

    private var imageView: ImageView? = null

    fun setCallback( callback: () -> Unit) {
        this.callback = callback
    }

    override fun getAnchor(): Int  = 3

    override fun getFitPosition(): Int  = 16

    override fun getXOffset(): Int  =  0

    override fun getYOffset(): Int
            = -62

    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_main_walk_3, null)
        imageView = view.findViewById(R.id.guide_content_3)
        // 将目标控件截图显示在蒙层上，再隐藏原控件
        targetView.post {
            imageView?.let {
                // Made visible only for the capture, then set INVISIBLE so its space in the layout
                // stays while the overlay copy covers it.
                targetView.visibility = View.VISIBLE
                it.setImageBitmap(targetView.drawToBitmap())
                targetView.visibility = View.INVISIBLE
            }

        }
        imageView?.setOnClickListener { callback() }
        return view
    }

}
