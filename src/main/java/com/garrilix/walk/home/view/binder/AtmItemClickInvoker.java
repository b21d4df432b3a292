/*
 * Click invoker that ignores the array passed to invoke and calls MainImageViewHolder.handleClick
 * with the holder, view and join point stored at construction, then returns null.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.ClickInvoker;

/**
 * Adapter that forwards a wrapped click to MainImageViewHolder.handleClick.
 */
public class AtmItemClickInvoker extends ClickInvoker {
    public AtmItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        MainImageViewBinder.MainImageViewHolder.handleClick((MainImageViewBinder.MainImageViewHolder) this.args[0],(View) this.args[1],(JoinPoint)this.args[2]);
        return null;
    }
}
