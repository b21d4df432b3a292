package com.garrilix.walk.home.view.binder

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.AspectInvocation

/**
 * Expects the holder, View and JoinPoint in that order and casts the holder and View, so any
 * other order throws ClassCastException. It runs the holder's click body, onClick.
 */
class ChargeClickInvocation(args: Array<Any?>): AspectInvocation(args) {

    override fun proceed(args: Array<Any>): Any? {
        val values = state
        (values[0] as MainChargeItemViewBinder.ViewHolder).onClick(values[1] as View)
        return null
    }
}
