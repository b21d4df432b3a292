/*
 * Turns a (View) -> Unit lambda into a click listener whose taps go through VoiceClickAspect
 * before the lambda runs. Each tap packs the listener, the view and a new join point into an array
 * for a closure. onClickAdvice and onClickBody receive those three values in that same order, and
 * body runs only when onClickAdvice goes on.
 */
package com.ralrolio.common_business.ninelottery.ui

import android.view.View
import com.garrilix.common.utils.ClickUtils
import org.aspectj.lang.JoinPoint
import unnamed.JoinPointFactory
import unnamed.VoiceClickAspect

/**
 * A nine-grid page click listener as the AspectJ weaver left it: onClick runs the voice aspect
 * around [NineLotteryFragment2ClickWrapperA], whose advice drops a repeated tap and otherwise
 * proceeds through [NineLotteryFragment2ClickWrapperB] to the listener's own body.
 */
class NineLotteryFragment2(private val body: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        // A fresh join point for each tap names this listener as both this and target, with v as
        // the only argument.
        val joinPoint = JoinPointFactory.makeJP(onClickStaticPart, this, this, v)
        VoiceClickAspect.aspectOf()
            .aroundClick(NineLotteryFragment2ClickWrapperA(arrayOf(this, v, joinPoint)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Built once for the class and shared by every tap, it describes the execution of
         * onClick(View) returning void.
         */
        private val onClickStaticPart: JoinPoint.StaticPart =
            JoinPointFactory("NineLotteryFragment.kt", NineLotteryFragment2::class.java).let {
                it.makeSJP(
                    "method-execution",
                    it.makeMethodSig("1", "onClick", NineLotteryFragment2::class.java.name, "android.view.View", "v", "", "void"),
                    1
                )
            }

        /** The single-click advice: a tap inside the debounce interval does nothing. */
        @JvmStatic
        fun onClickAdvice(listener: NineLotteryFragment2, v: View, joinPoint: JoinPoint) {
            if (!ClickUtils.isFastClick()) return
            NineLotteryFragment2ClickWrapperB(arrayOf(listener, v, joinPoint)).linkClosureAndJoinPoint(69648).proceed()
        }

        @JvmStatic
        fun onClickBody(listener: NineLotteryFragment2, v: View, joinPoint: JoinPoint) {
            // The view passed in is the tapped one, unchanged from onClick.
            listener.body(v)
        }
    }
}
