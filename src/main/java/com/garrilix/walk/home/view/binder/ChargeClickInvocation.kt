package com.garrilix.walk.home.view.binder

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.AspectInvocation

/**
 * Expects the holder, View and JoinPoint in that order and casts each one, so any other order
 * throws ClassCastException.
 */
class ChargeClickInvocation(args: Array<Any?>): AspectInvocation(args) {

    override fun proceed(args: Array<Any>): Any? {
        val values = state
        MainChargeItemViewBinder.ViewHolder.handleChargeClick(values[0] as MainChargeItemViewBinder.ViewHolder, values[1] as View, values[2] as JoinPoint)
        return null
    }
}
