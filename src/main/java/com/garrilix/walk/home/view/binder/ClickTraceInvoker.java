/*
 * Closure that ignores its argument array, unpacks the inherited state as a HomeLotteryViewHolder,
 * a View and a JoinPoint, passes them to handleItemClick and returns null.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.BaseInvoker;

public class ClickTraceInvoker extends BaseInvoker {
    public ClickTraceInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        Object[] closureArgs = state;
        HomeLotteryItemViewBinder.HomeLotteryViewHolder.handleItemClick((HomeLotteryItemViewBinder.HomeLotteryViewHolder) closureArgs[0], (View) closureArgs[1], (JoinPoint) closureArgs[2]);
        return null;
    }
}
