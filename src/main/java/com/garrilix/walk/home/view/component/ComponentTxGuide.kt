/*
 * Builds the overlay for one guide step of the guideview library, pointing at a given item view.
 * It inflates a layout, moves its hint view and image down by one of three fixed margins, and
 * fills the image with a snapshot of the item view once that view has been laid out. Taps on the
 * image go to a callback set by the caller, and guideType picks the position values handed back to
 * the library.
 */
package com.garrilix.walk.home.view.component

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.drawToBitmap

import com.binioter.guideview.Component
import com.garrilix.walk.R

import unnamed.DpUtils

/**
 * 提现引导
 */
class ComponentTxGuide(private val txItemView:View, private val guideType:Int,private val marginLevel:Int):Component {

    /**
     * Defaults to a no-op, so a tap before setCallback is called does nothing.
     */
    private var callback: () -> Unit = {}

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    override fun getView(inflater: LayoutInflater): View {
        val layoutView = inflater.inflate(
            R.layout.layer_tx_guide,
            null
        )
        val frameLayout = layoutView as FrameLayout
        val clickGetGoldShouZhiTv = frameLayout.findViewById<View>(R.id.clickGetGoldShouZhiTv)
        val atmTxIv = frameLayout.findViewById<ImageView>(R.id.atmTxIv)

        // Both casts assume the two views are direct children of a FrameLayout; the params objects
        // are changed in place, so no setLayoutParams call follows.
        val mLayoutParams1 = clickGetGoldShouZhiTv.layoutParams as FrameLayout.LayoutParams
        val mLayoutParams2 = atmTxIv.layoutParams as FrameLayout.LayoutParams

        // Levels 1 and 2 have their own margins and any other value falls to the largest. The
        // image always sits 10 dp below the hint: level 2 gives 190 dp and 200 dp.
        when(marginLevel){
            1 -> {
                mLayoutParams1.topMargin = DpUtils.dpToPx(125)
                mLayoutParams2.topMargin = DpUtils.dpToPx(135)
            }
            2 -> {
                mLayoutParams1.topMargin = DpUtils.dpToPx(190)
                mLayoutParams2.topMargin = DpUtils.dpToPx(200)
            }
            else -> {
                mLayoutParams1.topMargin = DpUtils.dpToPx(255)
                mLayoutParams2.topMargin = DpUtils.dpToPx(265)
            }
        }
        // Posting defers the snapshot until txItemView has been laid out, because drawToBitmap
        // throws on a view that has not been laid out yet.
        txItemView.post {
            atmTxIv?.setImageBitmap(txItemView.drawToBitmap())
        }
        atmTxIv.setOnClickListener {
            callback.invoke()
        }

        return layoutView
    }

    override fun getFitPosition(): Int {
        // guideType 0 and 1 map to their own values and every other type takes the last branch;
        // getXOffset follows the same split with -12, 0 and 12.
        return when(guideType){
            0-> 16
            1-> 32
            else->48
        }
    }

    override fun getXOffset(): Int {
        return when(guideType){
            0-> -12
            1-> 0
            else->12
        }
    }

    override fun getYOffset(): Int {
        return 0
    }

    override fun getAnchor(): Int {
        return 4
    }

}
