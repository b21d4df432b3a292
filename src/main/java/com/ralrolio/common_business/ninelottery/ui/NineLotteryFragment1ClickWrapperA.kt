/*
 * Advice closure whose run ignores its argument and casts the three stored state entries to
 * fragment, clicked View and JoinPoint, passing them to NineLotteryFragment1.onClickAdvice.
 */
package com.ralrolio.common_business.ninelottery.ui

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.AdviceClosure

// 切面闭包，转调点击处理方法
class NineLotteryFragment1ClickWrapperA(objects: Array<Any>) : AdviceClosure(objects) {
    @Throws(Throwable::class)
    override fun run(objects: Array<Any>): Any? {
        val args = state
        NineLotteryFragment1.onClickAdvice(
            args[0] as NineLotteryFragment1,
            args[1] as View,
            args[2] as JoinPoint
        )
        return null
    }
}
