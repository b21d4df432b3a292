/*
 * Stores a listener, a view and a join point as args, so around advice can resume a click; proceed
 * ignores its params and replays the stored three.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectInvoker;

/**
 * Carries FloatingWidgetClickListener click arguments through the aspect to onClickBody.
 */
public class AspectClickInvoker extends AspectInvoker {
    public AspectClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] params) {
        Object[] args = this.args;
        // Array order is fixed as listener, view, join point; any other order fails the casts.
        FloatingWidgetClickListener.onClickBody((FloatingWidgetClickListener) args[0], ((View) args[1]), ((JoinPoint) args[2]));
        return null;
    }
}
