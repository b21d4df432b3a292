/*
 * An AspectJ around-closure for the exercise red-packet dialog's click. When run, it casts the
 * three saved state entries and passes them to the fragment's static handleClick, ignoring run's
 * own arguments.
 */
package com.garrilix.walk.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import unnamed.AroundClosure;

/**
 * Replays NewYunDongRedDialogFragment's click body from the saved state: dialog, view, join point, in that order.
 */
class YunDongClickClosure extends AroundClosure {

    YunDongClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] methodState = this.state;
        // There is nothing to return, so the closure yields null afterwards.
        NewYunDongRedDialogFragment.handleClick((NewYunDongRedDialogFragment) methodState[0], (View) methodState[1], (JoinPoint) methodState[2]);
        return null;
    }
}
