/*
 * Carries a HomeMeView$1 click's listener, view and join point through around advice, and replays
 * them into onRefreshClick when proceed is called.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectInvoker;

public class HomeMeClickInvoker extends AspectInvoker {
    public HomeMeClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] params) {
        Object[] args = this.args;
        // The casts need args in the order listener, view, join point, as HomeMeView$1.onClick
        // builds it.
        HomeMeView$1.onRefreshClick(((HomeMeView$1) args[0]), ((View) args[1]), ((JoinPoint) args[2]));
        return null;
    }
}
