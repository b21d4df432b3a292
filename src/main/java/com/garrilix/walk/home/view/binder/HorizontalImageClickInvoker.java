/*
 * Forwards a horizontal-image click that the aspect has wrapped. run() casts state slots 0, 1 and
 * 2, the array built in HorizontalImageViewHolder.onClick, to holder, view and join point, then
 * calls handleClick.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AroundClosure;

public class HorizontalImageClickInvoker extends AroundClosure {
    public HorizontalImageClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HorizontalImageViewBinder2.HorizontalImageViewHolder.handleClick((HorizontalImageViewBinder2.HorizontalImageViewHolder) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
