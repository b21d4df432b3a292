/*
 * Turns a (View) -> Unit lambda into a click listener whose taps go through VoiceClickAspect
 * before the lambda runs. Each tap packs the listener, the view and a new join point into an array
 * for a closure. onClickWrapper and onClickBody receive those three values in that same order, and
 * body runs only when onClickWrapper goes on.
 */
package com.ralrolio.common_business.ninelottery_zfb.ui

import android.view.View
import com.garrilix.common.utils.ClickUtils
import org.aspectj.lang.JoinPoint
import unnamed.JoinPointFactory
import unnamed.VoiceClickAspect

/**
 * An Alipay nine-grid page click listener as the AspectJ weaver left it: onClick runs the voice
 * aspect around [ZfbNineLotteryFragmentClickAspect], whose advice drops a repeated tap and
 * otherwise proceeds through [ZfbNineLotteryFragmentClickAspectAlt] to the listener's own body.
 */
class ZfbNineLotteryFragmentClick(private val body: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        // A fresh join point for each tap names this listener as both this and target, with v as
        // the only argument.
        val joinPoint = JoinPointFactory.makeJP(onClickStaticPart, this, this, v)
        VoiceClickAspect.aspectOf()
            .aroundClick(ZfbNineLotteryFragmentClickAspect(arrayOf(this, v, joinPoint)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Built once for the class and shared by every tap, it describes the execution of
         * onClick(View) returning void.
         */
        private val onClickStaticPart: JoinPoint.StaticPart =
            JoinPointFactory("ZfbNineLotteryFragment.kt", ZfbNineLotteryFragmentClick::class.java).let {
                it.makeSJP(
                    "method-execution",
                    it.makeMethodSig("1", "onClick", ZfbNineLotteryFragmentClick::class.java.name, "android.view.View", "v", "", "void"),
                    1
                )
            }

        /** The single-click advice: a tap inside the debounce interval does nothing. */
        @JvmStatic
        fun onClickWrapper(listener: ZfbNineLotteryFragmentClick, v: View, joinPoint: JoinPoint) {
            if (!ClickUtils.isFastClick()) return
            ZfbNineLotteryFragmentClickAspectAlt(arrayOf(listener, v, joinPoint)).linkClosureAndJoinPoint(69648).proceed()
        }

        @JvmStatic
        fun onClickBody(listener: ZfbNineLotteryFragmentClick, v: View, joinPoint: JoinPoint) {
            // The view passed in is the tapped one, unchanged from onClick.
            listener.body(v)
        }
    }
}
