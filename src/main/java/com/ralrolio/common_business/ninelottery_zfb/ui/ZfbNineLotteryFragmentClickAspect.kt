package com.ralrolio.common_business.ninelottery_zfb.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.ClosureBase

/**
 * Closure for an AspectJ click advice; the state array holds the target, the clicked View and the
 * JoinPoint, in that order.
 */
class ZfbNineLotteryFragmentClickAspect : ClosureBase {
    constructor(state: Array<Any>) : super(state) {}

    override fun proceed(state: Array<Any>): Any? {
        // uses the arguments captured when the closure was created, not the ones passed in
        val closureState = this.state
        ZfbNineLotteryFragmentClick.onClickWrapper(
            closureState[0] as ZfbNineLotteryFragmentClick,
            closureState[1] as View,
            closureState[2] as JoinPoint
        )
        return null
    }
}
