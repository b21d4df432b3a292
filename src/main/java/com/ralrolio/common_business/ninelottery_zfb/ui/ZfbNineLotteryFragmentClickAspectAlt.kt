package com.ralrolio.common_business.ninelottery_zfb.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.ClosureBase

/**
 * Same captured-state layout as the other closure (target, View, JoinPoint), but it runs the click
 * body directly instead of the wrapper.
 */
class ZfbNineLotteryFragmentClickAspectAlt : ClosureBase {
    constructor(state: Array<Any>) : super(state) {}

    override fun proceed(state: Array<Any>): Any? {
        // uses the arguments captured when the closure was created, not the ones passed in
        val closureState = this.state
        ZfbNineLotteryFragmentClick.onClickBody(
            closureState[0] as ZfbNineLotteryFragmentClick,
            closureState[1] as View,
            closureState[2] as JoinPoint
        )
        return null
    }
}
