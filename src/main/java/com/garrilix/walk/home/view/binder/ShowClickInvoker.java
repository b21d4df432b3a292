/*
 * Closure whose invoke ignores its argument array, casts the inherited state's first two entries
 * to a NewHomeTaskItemViewBinder.ViewHolder and a View, calls that holder's onClick and returns
 * null.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.BaseInvoker;

public class ShowClickInvoker extends BaseInvoker {
    public ShowClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        Object[] closureArgs = state;
        ((NewHomeTaskItemViewBinder.ViewHolder) closureArgs[0]).onClick((View) closureArgs[1]);
        return null;
    }
}
