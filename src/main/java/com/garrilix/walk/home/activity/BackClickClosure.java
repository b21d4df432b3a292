/*
 * An AspectJ around-closure for the back button's click. When run, it casts the three saved state
 * entries and hands them to BackClickListener's static finishOnClick_aroundBody0, ignoring run's
 * arguments.
 */
package com.garrilix.walk.home.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import unnamed.AroundClosure;

/**
 * Replays BackClickListener's click body from the saved state: listener, view, join point, in
 * that order.
 */
class BackClickClosure extends AroundClosure {

    BackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] methodState = this.state;
        BackClickListener.finishOnClick_aroundBody0((BackClickListener) methodState[0], (View) methodState[1],
                (JoinPoint) methodState[2]);
        return null;
    }
}
