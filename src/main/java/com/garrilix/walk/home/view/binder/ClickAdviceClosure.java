/*
 * Closure that ignores its run parameters, casts state slots 0, 1 and 2 to holder, view and join
 * point, and calls VideoTaskViewBinder.VideoTaskViewHolder.handleClick, returning null.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.Closure;

public class ClickAdviceClosure extends Closure {

    public ClickAdviceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] parameters) {
        Object[] state = this.state;
        VideoTaskViewBinder.VideoTaskViewHolder.handleClick((VideoTaskViewBinder.VideoTaskViewHolder)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
