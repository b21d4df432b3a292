/*
 * Click invoker that ignores the array passed to invoke and forwards the stored listener, view and
 * join point to MarqueeItemClickListener.handleClick, returning null.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.ClickInvoker;

public class HomeClickInvoker extends ClickInvoker {
    public HomeClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        MarqueeItemClickListener.handleClick((MarqueeItemClickListener)this.args[0], (View) this.args[1], (JoinPoint)this.args[2]);
        return null;
    }
}
