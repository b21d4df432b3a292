/*
 * Runs a stored click by passing the saved home-task view holder, clicked view and join point to
 * HomeTaskItemViewBinder.ViewHolder.onItemClick.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AroundClosure;

public class HomeClickClosure extends AroundClosure {

    public HomeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // It reads the state array given to the constructor, not the args parameter; slots 0, 1
        // and 2 must hold the holder, view and join point in that order, or the casts fail.
        Object[] methodState = this.state;
        HomeTaskItemViewBinder.ViewHolder.onItemClick((HomeTaskItemViewBinder.ViewHolder) methodState[0], (View) methodState[1],
                (JoinPoint) methodState[2]);
        return null;
    }
}
