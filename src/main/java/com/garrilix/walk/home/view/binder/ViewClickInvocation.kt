/*
 * Carries a step-item holder, the clicked View and the JoinPoint in that order; proceed casts
 * them, runs handleClick and returns null.
 */
package com.garrilix.walk.home.view.binder

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.AspectInvocation

class ViewClickInvocation(args: Array<Any?>): AspectInvocation(args) {

    override fun proceed(args: Array<Any>): Any? {
        val values = state
        NewMainStepItemViewBinder.ViewHolder.handleClick(values[0] as NewMainStepItemViewBinder.ViewHolder, values[1] as View, values[2] as JoinPoint)
        return null
    }
}
