/*
 * Advice closure that casts its stored state to fragment, View and JoinPoint, in that order, and
 * forwards them to NineLotteryFragment2.onClickBody; it always returns null.
 */
package com.ralrolio.common_business.ninelottery.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.AdviceClosure

// 切面闭包，转调点击处理方法
class NineLotteryFragment2ClickWrapperB(objects: Array<Any>) : AdviceClosure(objects) {
    override fun run(objects: Array<Any>): Any? {
        val args = state
        NineLotteryFragment2.onClickBody(
            args[0] as NineLotteryFragment2,
            args[1] as View,
            args[2] as JoinPoint
        )
        return null
    }
}
